/*
 * Starts FisrtActvity under Robolectric and checks three things: its window is full screen, its
 * interstitial ad gets as far as showing, and its two buttons start MainActivity and
 * ProfessionalActivity.
 */
package com.dalrolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FisrtActvityTest {

	@Test
	public void fullScreenStartShowsItsAdAndItsButtonsOpenBothLists() {
		FisrtActvity activity=Robolectric.buildActivity(FisrtActvity.class).setup().get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)!=0);
		// InterstitialAd.loadAd answers through a post to the main looper, so the looper must idle
		// before show can log under "InterstitialAd".
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		ShadowActivity shadow=shadowOf(activity);
		activity.findViewById(R.id.sakari_naikri).performClick();
		// getNextStartedActivity hands back started intents in order, so each click is checked
		// right after it.
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.professional_jobs).performClick();
		assertEquals(ProfessionalActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}
}

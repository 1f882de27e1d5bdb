/*
 * Drives MainActivity against the local feed server through Feeds, whose paused executor holds
 * each AsyncTask until settle runs it. The tests cover the first load under a progress dialog,
 * paging by scrolling to the end, retry after a failed request, refresh, dismissing the dialog on
 * destroy, the menu's outside links, and opening a job. Every server start binds the same fixed
 * port, so the @After method must stop it.
 */
package com.dalrolia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.dalrolia.Feeds.text;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Building Feeds points Robolectric's AsyncTask executor at its paused executor, so no request
	 * runs before settle.
	 */
	private final Feeds feeds=new Feeds();

	@After
	public void stop() {
		feeds.stop();
	}

	@Test
	public void loadsPageOneUnderDialogThenPagesToTheFeedsEnd() throws Exception {
		feeds.start();
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog dialog=ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// settle runs page one's request and its posted result; only then is the dialog expected
		// to be gone.
		feeds.settle();
		assertFalse(dialog.isShowing());
		ListView list=(ListView) activity.findViewById(R.id.list_view);
		// The server's page size is five, so page one holds the first five rows of the "sarkari"
		// feed.
		assertEquals(5, list.getCount());
		View row=list.getAdapter().getView(0, null, list);
		assertEquals("SSC Combined Graduate Level Exam 2026", text(row, R.id.title));
		assertEquals("01-12-2026", text(row, R.id.date));
		assertEquals("Apply online for Group B and C posts in central ministries.", text(row, R.id.description));

		// The scroll selects row 4, the last one, which asks for page 2; after it, the list holds
		// ten rows and stays scrolled to row 4.
		feeds.scrollToEnd(list);
		assertEquals(10, list.getCount());
		assertEquals(4, list.getFirstVisiblePosition());
		assertEquals(View.GONE, activity.findViewById(R.id.progess_br).getVisibility());
		// This feed has twelve rows, so page 3 adds only rows 10 and 11.
		feeds.scrollToEnd(list);
		assertEquals(12, list.getCount());
		assertEquals("KVS Teacher Recruitment", text(list.getAdapter().getView(11, null, list), R.id.title));
		// Page 4 is past the end: its body has no "result", and paging stops.
		feeds.scrollToEnd(list);
		assertEquals(4, activity.page_value);
	}

	@Test
	public void failedRequestsAreAskedForAgainAndRefreshStartsOverFromPageOne() throws Exception {
		// No server is running yet, so page one's request fails: the list stays empty, yet the
		// dialog must still close.
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		feeds.settle();
		ListView list=(ListView) activity.findViewById(R.id.list_view);
		assertEquals(0, list.getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		feeds.start();
		// Refresh asks for page one again, this time with the server up.
		shadowOf(activity).clickMenuItem(R.id.refresh);
		feeds.settle();
		assertEquals(5, list.getCount());
		assertEquals("SSC Combined Graduate Level Exam 2026", text(list.getAdapter().getView(0, null, list), R.id.title));

		// With the server down, the first scroll's request fails and adds nothing. The scroll
		// after the restart asks for page 2 again, so row 5 is page 2's first row.
		feeds.stop();
		feeds.scrollToEnd(list);
		feeds.start();
		feeds.scrollToEnd(list);
		assertEquals("State Police Constable Bharti", text(list.getAdapter().getView(5, null, list), R.id.title));
		// After two pages, refresh goes back to page one's five rows instead of adding to them.
		shadowOf(activity).clickMenuItem(R.id.refresh);
		feeds.settle();
		assertEquals(5, list.getCount());
	}

	@Test
	public void closingTheScreenWhilePageOneLoadsDismissesItsDialog() throws Exception {
		ActivityController<MainActivity> controller=Robolectric.buildActivity(MainActivity.class).setup();
		// The executor is paused, so page one is still loading when the screen is destroyed; the
		// dialog must be dismissed on the way down.
		controller.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void menuOpensDeveloperPageShareTextAndStoreLink() {
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow=shadowOf(activity);
		shadow.clickMenuItem(R.id.more_app);
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", shadow.getNextStartedActivity().getDataString());
		shadow.clickMenuItem(R.id.share_app);
		Intent share=shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dalrolia"));
		shadow.clickMenuItem(R.id.rate_app);
		assertEquals("market://details?id=com.dalrolia", shadow.getNextStartedActivity().getDataString());
		// With no store app to take the market link, the web page opens.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dalrolia")), new ResolveInfo());
		shadow.clickMenuItem(R.id.rate_app);
		assertEquals("http://play.google.com/store/apps/details?id=com.dalrolia", shadow.getNextStartedActivity().getDataString());
	}

	@Test
	public void tapOnARowOpensThatJob() throws Exception {
		feeds.start();
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		feeds.settle();
		ListView list=(ListView) activity.findViewById(R.id.list_view);
		// Position 1 is the feed's second row, "Railway Group D Recruitment".
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowSarkariJobActivity.class.getName(), intent.getComponent().getClassName());

		// The intent produced by the tap is reused, so the job screen reads the same "model" extra
		// the list put in.
		ShowSarkariJobActivity job=Robolectric.buildActivity(ShowSarkariJobActivity.class, intent).setup().get();
		assertEquals("Railway Group D Recruitment", text(job.getWindow().getDecorView(), R.id.title));
		assertEquals("02-12-2026", text(job.getWindow().getDecorView(), R.id.date));
		assertEquals("https://example.com/sarkari/2", shadowOf((WebView) job.findViewById(R.id.web_view)).getLastLoadedUrl());
	}
}

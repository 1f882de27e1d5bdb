/*
 * Finds the launcher activity through the package manager's launch intent, starts it with that
 * intent, lets the main looper drain, then draws its decor view into a bitmap saved as a PNG.
 * Native graphics mode is what makes the drawing real pixels.
 */
package com.dalrolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: the manifest's MAIN/LAUNCHER activity, whose screen it writes
 * to target/start.png. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch=RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class comes from the launch intent's component; asSubclass throws ClassCastException
		// if it isn't an Activity.
		Class<? extends Activity> launcher=Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity=Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling runs posted work, such as the ad's load callback, before the screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen=activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already have been
		// laid out.
		Bitmap bitmap=Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory; under Maven that is the project root,
		// where target exists.
		File png=new File("target/start.png");
		try (FileOutputStream out=new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Start screen of "+launcher.getSimpleName()+": "+png.getAbsolutePath());
	}
}

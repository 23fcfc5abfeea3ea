/*
 * Starts the app as the launcher would and saves three screens. Both activities are built from the
 * class names in their intents: the launch intent first, then the intent the first activity
 * started for a result. The stages are the chooser, the editor under its notice dialog, and the
 * editor after back dismisses the notice. save measures and draws a decor view onto a fixed 320 x
 * 470 bitmap and writes it as a PNG. When a dialog is given, save dims the screen and draws the
 * dialog's window over it.
 */
package com.lorritia.videocollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as the phone: the manifest's Application, then the launcher
 * activity and the editor it starts. Writes a PNG of each screen to target/screens/. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class comes from the intent's component, so whatever activity the manifest launches
		// is the one built.
		Activity chooser = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent next = shadowOf(chooser).getNextStartedActivityForResult().intent;
		Activity editor = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// Runs pending main-thread work before the first screen is drawn.
		shadowOf(chooser.getMainLooper()).idle();
		save(chooser, null, "1-chooser");
		// The latest dialog is the notice the editor showed while starting.
		Dialog notice = ShadowDialog.getLatestDialog();
		save(editor, notice, "2-editor-notice");
		// Back dismisses the notice, and the idle lets the dismissal finish before the last
		// screen.
		notice.onBackPressed();
		shadowOf(editor.getMainLooper()).idle();
		save(editor, null, "3-editor");
	}

	private static void save(Activity activity, Dialog dialog, String name) throws Exception {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(screen, canvas, 320, 470);
		if (dialog != null) {
			View window = dialog.getWindow().getDecorView();
			// Alpha 128 black dims the screen to about half before the dialog is drawn over it.
			canvas.drawARGB(128, 0, 0, 0);
			draw(window, canvas, 300, 470);
		}
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void draw(View view, Canvas canvas, int width, int height) {
		// Width is fixed, while height may be anything up to 470.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		canvas.save();
		// Centers the view, e.g. a 300 px wide dialog moves (320 - 300) / 2 = 10 px right; save
		// and restore keep the shift from carrying into the next draw.
		canvas.translate((320 - view.getMeasuredWidth()) / 2, (470 - view.getMeasuredHeight()) / 2);
		view.draw(canvas);
		canvas.restore();
	}
}

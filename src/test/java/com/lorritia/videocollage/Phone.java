package com.lorritia.videocollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.widget.FrameContentImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: a user on the phone. Opens the app as the phone does (the manifest's Application,
 * then the launcher activity and the editor it starts, the version notice dismissed with back),
 * taps, picks and waits. The phone's gallery, camera and media framework answer with real small
 * files made by Debian's ffmpeg in target/media.
 */
final class Phone {
	static final String APP_FOLDER = "/data/data/com.lorritia.videocollage/";

	final Application app = RuntimeEnvironment.getApplication();
	final MainActivity chooser;
	CollageActivity editor;
	ActivityController<CollageActivity> editorController;
	private Intent editorIntent;

	/**
	 * The app process is new on a phone: its static editing state starts as the class gives it.
	 */
	Phone() {
		VideoCollageDatasource.FILEPATH_INFO = new ArrayList();
		VideoCollageDatasource.setColor(-1);
		VideoCollageDatasource.setHasBackGroundMusic(false);
		VideoCollageDatasource.setStartTime(0);
		VideoCollageDatasource.setEndTime(0);
		VideoCollageDatasource.setChange(true);
		// The phone's system chooser is always there.
		ComponentName system = new ComponentName("android", "android.ChooserActivity");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		packages.addActivityIfNotPresent(system);
		packages.addIntentFilterForActivity(system, filter(Intent.ACTION_CHOOSER));
		// And its gallery, which picks pictures and videos.
		ComponentName gallery = new ComponentName("gallery", "gallery.Pick");
		packages.addActivityIfNotPresent(gallery);
		for (String type : new String[] { "image/*", "video/*" }) {
			IntentFilter pick = IntentFilter.create(Intent.ACTION_PICK, type);
			pick.addCategory(Intent.CATEGORY_DEFAULT);
			packages.addIntentFilterForActivity(gallery, pick);
		}
		waitFor(() -> VideoCollageDatasource.FFMPEG_FILE_PATH.length() > 0
				&& new File(APP_FOLDER + "texture_24.png").exists());
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		chooser = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/**
	 * Follows the editor the chooser started and dismisses its version notice with back.
	 */
	CollageActivity openEditor() {
		editorIntent = shadowOf(chooser).getNextStartedActivityForResult().intent;
		editorController = Robolectric.buildActivity(CollageActivity.class, editorIntent).setup().visible();
		editor = editorController.get();
		ShadowDialog.getLatestDialog().onBackPressed();
		idle();
		return editor;
	}

	/**
	 * The editor has finished: the phone hands its result back to the chooser.
	 */
	void returnToChooser() {
		ShadowActivity shadow = shadowOf(editor);
		shadowOf(chooser).receiveResult(editorIntent, shadow.getResultCode(), shadow.getResultIntent());
	}

	FrameContentImageView cell(int index) {
		return (FrameContentImageView) cells().getChildAt(index);
	}

	AbsoluteLayout cells() {
		return (AbsoluteLayout) editor.findViewById(R.id.editor_frames);
	}

	void click(int id) {
		editor.findViewById(id).performClick();
		idle();
	}

	/**
	 * A camera is there, and a camera app for the given capture action.
	 */
	void camera(String action) {
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		packages.setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
		ComponentName camera = new ComponentName("camera", "camera.Capture");
		packages.addActivityIfNotPresent(camera);
		packages.addIntentFilterForActivity(camera, filter(action));
	}

	/**
	 * Taps a cell and picks a photo from the album for it.
	 */
	void photoInto(int index, File photo) {
		tap(cell(index));
		click(R.id.take_photo_button);
		item(0);
		answer(editor, Activity.RESULT_OK, Uri.fromFile(photo));
	}

	/**
	 * Taps the latest dialog's list item.
	 */
	static void item(int which) {
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
		idle();
	}

	static void button(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	/**
	 * The activity that the app started answers with the result and data uri.
	 */
	static void answer(Activity activity, int resultCode, Uri data) {
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(started, resultCode, data == null ? null : new Intent().setData(data));
		idle();
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Runs the main looper until done, for at most a minute (ffmpeg runs on its own thread).
	 */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * A PNG of 200 x 150.
	 */
	static File photo() {
		return make("photo.png", "-f", "lavfi", "-i", "color=red:size=200x150", "-frames:v", "1");
	}

	/**
	 * An mp4 of 4 s, 160 x 120, with sound.
	 */
	static File clip() {
		return make("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi",
				"-i", "sine=frequency=440", "-t", "4", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a",
				"aac", "-shortest");
	}

	/**
	 * An audio file of 6 s titled Tune.
	 */
	static File music() {
		return make("music.m4a", "-f", "lavfi", "-i", "sine=frequency=330", "-t", "6", "-c:a", "aac",
				"-metadata", "title=Tune");
	}

	private static File make(String name, String... args) {
		File file = new File("target/media/" + name).getAbsoluteFile();
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			ArrayList<String> command = new ArrayList<String>();
			command.add("ffmpeg");
			command.add("-v");
			command.add("error");
			for (String arg : args) {
				command.add(arg);
			}
			command.add(file.getPath());
			run(command.toArray(new String[0]));
		}
		return file;
	}

	/**
	 * The phone's media framework reads the file: its duration, size, rotation and title.
	 */
	static Map<String, String> media(File file) {
		Map<String, String> info = probe(file);
		DataSource source = DataSource.toDataSource(file.getPath());
		int millis = (int) (Double.parseDouble(info.get("duration")) * 1000);
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + millis);
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, info.get("TAG:title"));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info.get("width"));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info.get("height"));
		ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, info.get("TAG:rotate"));
		return info;
	}

	/**
	 * ffprobe's reading of a file: duration, the first video stream's width and height, tags.
	 */
	static Map<String, String> probe(File file) {
		Map<String, String> info = new HashMap<String, String>();
		for (String line : run("ffprobe", "-v", "error", "-show_entries",
				"format=duration:format_tags=title:stream=codec_type,width,height:stream_tags=rotate",
				"-of", "default=nw=1", file.getPath()).split("\n")) {
			String[] pair = line.split("=", 2);
			if (pair.length == 2 && !info.containsKey(pair[0])) {
				info.put(pair[0], pair[1]);
			}
		}
		return info;
	}

	static String run(String... command) {
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			StringBuilder out = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				for (String line; (line = reader.readLine()) != null;) {
					out.append(line).append('\n');
				}
			}
			if (process.waitFor() != 0) {
				throw new AssertionError(command[0] + " failed: " + out);
			}
			return out.toString();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static IntentFilter filter(String action) {
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		return filter;
	}
}

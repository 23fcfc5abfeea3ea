/*
 * Hosts the collage editor: an EditorFragment holding the frame cells, side panels for spacing,
 * colour and music, a per-cell editor, and a clip panel for trimming a picked video. Menu taps
 * switch which panels are shown. Tapping a cell stores it in selectedContent, and the picker,
 * clip, volume and delete callbacks then act on that cell. Composite and share build an FFmpeg
 * command from the editor's frames and run it on an FFmpegAsyncTask; its completion callback
 * broadcasts a media scan and then plays the file in videoView or shares it. The
 * VideoCollageDatasource change flag decides whether a new compose is needed or the last
 * outputPath can be reused.
 */
package com.lorritia.videocollage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorritia.common.FileUtils;
import com.lorritia.common.LeyiImagePicker;
import com.lorritia.common.LeyiImagePicker.CallBack;
import com.lorritia.videocollage.FFmpegAsyncTask.OnFFmpegCompleteListener;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.fragment.ColorFragment;
import com.lorritia.videocollage.fragment.ColorFragment.onItemClickListener;
import com.lorritia.videocollage.fragment.ContentViewEditorFragment;
import com.lorritia.videocollage.fragment.ContentViewEditorFragment.OnEditorClickListener;
import com.lorritia.videocollage.fragment.EditorFragment;
import com.lorritia.videocollage.fragment.EditorFragment.ContentViewClickListener;
import com.lorritia.videocollage.fragment.MusicFragment;
import com.lorritia.videocollage.fragment.SpacingFragment;
import com.lorritia.videocollage.fragment.SpacingFragment.SeekBarListener;
import com.lorritia.videocollage.fragment.VideoClipFragment;
import com.lorritia.videocollage.fragment.VideoClipFragment.OnClipVideoListener;
import com.lorritia.videocollage.util.LeyiVideoPicker;
import com.lorritia.videocollage.widget.FrameContentImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CollageActivity extends FragmentActivity implements
		OnCompletionListener, OnPreparedListener, OnClickListener, CallBack,
		OnFFmpegCompleteListener, onItemClickListener, OnEditorClickListener,
		ContentViewClickListener, SeekBarListener, OnClipVideoListener,
		LeyiVideoPicker.CallBack {

	/**
	 * Plays the composed file over the editor area; onCreate gives it the editor frame's layout
	 * params.
	 */
	private VideoView videoView;
	LinearLayout menuLayout;
	private EditorFragment editorFragment;
	private MusicFragment musicFragment;
	private SpacingFragment spacingFragment;
	private ColorFragment colorFragment;
	private VideoClipFragment videoClipFragment;
	private FragmentManager fragmentManager;
	Button doneButton;
	ContentViewEditorFragment contentViewEditorFragment;
	private FrameLayout clipContainer;

	private ImageView spaceIcon;
	private ImageView colorIcon;
	private ImageView musicIcon;

	private ImageView compositeIcon;
	/**
	 * Path of the latest composed file, set by composeVideo and read by playVideo, shareVideo and
	 * the media-scan broadcast; onCreate sets the change flag, so the first composite or share
	 * always composes before this is used.
	 */
	private String outputPath = "";
	/**
	 * Picks what onFFmpegCompleted does next: the share menu sets it to share the result, and the
	 * composite menu clears it to play the result.
	 */
	private boolean shareRequested = false;

	/**
	 * Cell last tapped in onContentViewClick; the picker, clip, volume, delete and play callbacks
	 * dereference it, so a cell must be tapped before they fire.
	 */
	private FrameContentImageView selectedContent;
	LeyiImagePicker imagePicker;
	LeyiVideoPicker videoPicker;

	AdView adView;

	/**
	 * Kept so onDestroy can ask a running compose to stop.
	 */
	private FFmpegAsyncTask ffmpegTask;

	/**
	 * Shows the saved path, opens a share chooser with the file URI as EXTRA_STREAM, then asks the
	 * application to show its interstitial ad.
	 */
	private void shareVideo() {
		Toast.makeText(this, "Saved Path: " + outputPath, Toast.LENGTH_LONG)
				.show();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("video/*");
		Uri uri = Uri.fromFile(new File(outputPath));
		sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(sharingIntent,
				getString(R.string.share)));
		LeyiApplication application = (LeyiApplication) getApplication();
		application.showInterstitialAd();
	}

	/**
	 * All hides go into one transaction; commitAllowingStateLoss lets this run after state is
	 * saved (onStop calls it after super.onStop), at the cost that the change may not survive a
	 * restore.
	 */
	void hideFragments(Fragment... fragments) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (Fragment fragment : fragments) {
			transaction.hide(fragment);
		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Each compose writes to a fresh timestamped file; the command is built from the editor's
	 * absolute frame layouts, and the result arrives in onFFmpegCompleted or onError.
	 */
	private void composeVideo() {
		outputPath = createOutputPath();
		FFmpegCommand command = new FFmpegCommand(this);
		String[] commands = command.getCommadss(
				editorFragment.getAbsoluteLayoutFrames(), outputPath);

		// A new task is created every time because an AsyncTask instance can be executed only
		// once.
		ffmpegTask = new FFmpegAsyncTask(this, this);
		ffmpegTask.setCommandStrings(commands);
		ffmpegTask.execute("sh");

	}

	private void showFragments(Fragment... fragments) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (Fragment fragment : fragments) {
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Builds a name from the current time as yyMMdd_HHmmss, so 14:05:09 gives a name ending in
	 * _140509.mp4. Two composes in the same second share a file, and the existing one is reused. A
	 * failed createNewFile is ignored and the path is still returned.
	 */
	private String createOutputPath() {
		String directoryName = getString(R.string.app_name);
		long time = System.currentTimeMillis();
		String fileName = new SimpleDateFormat("yyMMdd_HHmmss")
				.format(new Date(time));
		File file = FileUtils.getExtStoragePublicFile(
				"Video", directoryName, fileName + ".mp4");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
		}
		return file.getAbsolutePath();
	}

	/**
	 * Restores all four menu icons to their idle images; callers then set the pressed one.
	 */
	private void resetMenuIcons() {
		spaceIcon.setImageResource(R.drawable.ic_spacing);
		colorIcon.setImageResource(R.drawable.ic_color);
		musicIcon.setImageResource(R.drawable.ic_music);
		compositeIcon.setImageResource(R.drawable.ic_composite);
	}

	/**
	 * Picker cancelled: closes the cell editor and brings back the main menu, leaving the cell
	 * unchanged.
	 */
	@Override
	public void cancelTakePictrue() {
		hideFragments(contentViewEditorFragment);
		doneButton.setVisibility(View.GONE);
		menuLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void cancelTakeVideo() {
		hideFragments(contentViewEditorFragment);
		doneButton.setVisibility(View.GONE);
		menuLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns false, after showing a tip, when no cell in the editor holds a resource; composite
	 * and share stop there.
	 */
	public boolean checkCanCompositeVideo() {
		if (!editorFragment.hasResourceOfView()) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.noPhotoTip)
					.setPositiveButton(R.string.confirmAlert, null).show();
			return false;
		}
		return true;
	}

	@Override
	public void clipVideoCancel() {
		// Also reshows the frame container that videoTaken hid.
		hideFragments(videoClipFragment, contentViewEditorFragment);
		doneButton.setVisibility(View.GONE);
		menuLayout.setVisibility(View.VISIBLE);
		clipContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Swaps the selected cell to the trimmed file and stores its duration; the change flag was
	 * already set in videoTaken.
	 */
	@Override
	public void clipVideoOK(String path, int duration) {
		selectedContent.replaceResoucePath(path, false);
		selectedContent.setDuration(duration);
		hideFragments(contentViewEditorFragment, videoClipFragment);
		doneButton.setVisibility(View.GONE);
		menuLayout.setVisibility(View.VISIBLE);
		clipContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void deleteSelectedRes() {
		selectedContent.clear();
	}

	/**
	 * The current millisecond count in the name keeps successive captures apart.
	 */
	protected File getPhotoOutputFile() {
		String fileName = "photo_" + System.currentTimeMillis() + ".png";
		return FileUtils.getExtStoragePicturesFile(
				getString(R.string.app_name), fileName);
	}

	protected File getVideoOutputFile() {
		String fileName = "video_" + System.currentTimeMillis() + ".mp4";
		return FileUtils.getExtStoragePicturesFile(
				getString(R.string.app_name), fileName);
	}

	/**
	 * Each picker's request codes go to that picker; the image picker also receives a fresh photo
	 * file.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case LeyiImagePicker.REQUEST_TAKE_PICTURE_FROM_ALBUM:
		case LeyiImagePicker.REQUEST_TAKE_PICTURE_FROM_CAMERA:
			imagePicker.handleRootActivityResultIntent(requestCode, resultCode, data,
					getPhotoOutputFile());
			break;
		case LeyiVideoPicker.REQUEST_TAKE_VIDEO_FROM_ALBUM:
		case LeyiVideoPicker.REQUEST_TAKE_VIDEO_FROM_CAMERA:
			videoPicker.handleRootActivityResultIntent(requestCode, resultCode, data);
			break;
		// Other request codes are not handled here and are passed to the framework.
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * While the clip panel is visible, back closes the clip panel; otherwise it asks whether to
	 * leave before the activity finishes.
	 */
	@Override
	public void onBackPressed() {
		if (videoClipFragment.isVisible()) {
			videoClipFragment.setNoVisible();
			clipVideoCancel();
		} else {
			new AlertDialog.Builder(this)
					.setTitle(R.string.alertConfirm)
					.setMessage(R.string.leaveTip)
					.setPositiveButton(R.string.alert_dialog_ok,
							new LeaveConfirmListener(this))
					.setNegativeButton(R.string.alert_dialog_cancel, null)
					.create().show();
		}
	}

	/**
	 * Only the done button is registered with this listener, so the view is that button: it hides
	 * itself, closes the cell editor and restores the menu.
	 */
	@Override
	public void onClick(View view) {
		view.setVisibility(View.GONE);
		hideFragments(contentViewEditorFragment);
		menuLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * When playback ends, the editor reappears and the composite icon returns to idle.
	 */
	@Override
	public void onCompletion(MediaPlayer player) {
		showFragments(editorFragment);
		compositeIcon.setImageResource(R.drawable.ic_composite);
	}

	/**
	 * Closes any open side panel and swaps the menu for the cell editor, loaded with the tapped
	 * cell's state.
	 */
	@Override
	public void onContentViewClick(FrameContentImageView view) {
		resetMenuIcons();
		this.selectedContent = view;
		menuLayout.setVisibility(View.INVISIBLE);
		hideFragments(spacingFragment, colorFragment, musicFragment);
		showFragments(contentViewEditorFragment);
		doneButton.setVisibility(View.VISIBLE);
		contentViewEditorFragment.updateUI(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage);

		this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

		spaceIcon = (ImageView) findViewById(R.id.changeSpaceView);
		colorIcon = (ImageView) findViewById(R.id.changeColorView);
		musicIcon = (ImageView) findViewById(R.id.addMusicView);
		compositeIcon = (ImageView) findViewById(R.id.compositeView);

		videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setOnCompletionListener(this);
		videoView.setOnPreparedListener(this);

		doneButton = (Button) findViewById(R.id.doneButton);
		doneButton.setVisibility(View.GONE);
		doneButton.setOnClickListener(this);
		menuLayout = (LinearLayout) findViewById(R.id.menuLayout);
		clipContainer = (FrameLayout) findViewById(R.id.clip_preview_container);

		fragmentManager = getSupportFragmentManager();

		editorFragment = (EditorFragment) fragmentManager
				.findFragmentById(R.id.editorFragment);
		spacingFragment = (SpacingFragment) fragmentManager
				.findFragmentById(R.id.spacingFragment);
		colorFragment = (ColorFragment) fragmentManager
				.findFragmentById(R.id.colorFragment);

		musicFragment = (MusicFragment) fragmentManager
				.findFragmentById(R.id.lmusicFragment);

		contentViewEditorFragment = (ContentViewEditorFragment) fragmentManager
				.findFragmentById(R.id.contentEditorFragment);

		videoClipFragment = (VideoClipFragment) fragmentManager
				.findFragmentById(R.id.videoClipFragment);

		// Starts with only the editor and menu visible; the panels are shown on demand.
		hideFragments(spacingFragment, colorFragment, musicFragment,
				contentViewEditorFragment, videoClipFragment);

		imagePicker = new LeyiImagePicker(this, this);
		videoPicker = new LeyiVideoPicker(this, this);
		// Marks the collage as changed so the first composite or share composes instead of reusing
		// an empty outputPath.
		VideoCollageDatasource.setChange(true);

		// Centres the video view with the editor frame's params so playback covers the same area
		// as the collage.
		FrameLayout.LayoutParams params = editorFragment.getEditFrameLayotParams();
		params.gravity = Gravity.CENTER;
		videoView.setLayoutParams(params);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
		adView.setAdListener(new CollageAdListener(this));

		// On API 21 and above, a blocking notice is shown whose button goes to
		// ExitConfirmListener. Touching outside does not dismiss it.
		if (Build.VERSION.SDK_INT >= 21) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.android_lollipop_dialog_title)
					.setMessage(R.string.android_lollipop_dialog_content)
					.setPositiveButton(R.string.android_lollipop_dialog_ok,
							new ExitConfirmListener(this));
			AlertDialog dialog = builder.show();
			dialog.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	protected void onDestroy() {
		// The task checks this flag once per line of process output and then stops with result 2,
		// which triggers no callback.
		if (ffmpegTask != null) {
			ffmpegTask.setTerminate(true);
		}
		super.onDestroy();
	}

	@Override
	public void onError() {
		compositeIcon.setImageResource(R.drawable.ic_composite);
		Toast.makeText(this, R.string.compositeError, Toast.LENGTH_LONG).show();
	}

	/**
	 * Clearing the flag lets the next composite replay, or the next share reuse, outputPath until
	 * an edit sets it again; outputPath is used rather than the filePath argument.
	 */
	@Override
	public void onFFmpegCompleted(String filePath) {
		VideoCollageDatasource.setChange(false);

		// Tell the media scanner about the new file so that it is
		// immediately available to the user.
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(new File(outputPath));
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
		if (shareRequested) {
			shareVideo();
		} else {
			playVideo();
		}
	}

	/**
	 * The composite entry acts as a toggle: it stops playback if the video is playing; otherwise
	 * it composes when the collage changed and replays the last file when it did not. Share
	 * composes only when the collage changed and shares at once otherwise. Done closes an open
	 * clip panel, or else saves the editor's paths and finishes with RESULT_OK.
	 */
	public void onMenuClick(View v) {
		boolean checkResources = false;
		resetMenuIcons();
		switch (v.getId()) {
		case R.id.addMusicView:
			EasyTracker.getTracker().sendEvent("ui_action", "menu_press",
					"addMusic", null);
			hideFragments(spacingFragment, colorFragment);
			showFragments(musicFragment);
			musicIcon.setImageResource(R.drawable.ic_music_pressed);
			break;
		case R.id.changeColorView:
			EasyTracker.getTracker().sendEvent("ui_action", "menu_press",
					"change_color", null);
			colorIcon.setImageResource(R.drawable.ic_color_pressed);
			hideFragments(spacingFragment, musicFragment);
			showFragments(colorFragment);
			break;
		case R.id.changeSpaceView:
			EasyTracker.getTracker().sendEvent("ui_action", "menu_press",
					"change_space", null);
			spaceIcon.setImageResource(R.drawable.ic_spacing_pressed);
			hideFragments(colorFragment, musicFragment);
			showFragments(spacingFragment);

			break;
		case R.id.compositeView:
			EasyTracker.getTracker().sendEvent("ui_action", "menu_press",
					"composite_video", null);
			hideFragments(spacingFragment, colorFragment, musicFragment);
			checkResources = checkCanCompositeVideo();
			if (checkResources) {
				if (videoView.isPlaying()) {
					stopVideo();
				} else {

					if (VideoCollageDatasource.isChange()) {
						// The busy icon stays until onCompletion, onError or stopVideo resets it.
						compositeIcon.setImageResource(R.drawable.ic_compositing);
						shareRequested = false;
						composeVideo();
					} else {
						compositeIcon
								.setImageResource(R.drawable.ic_compositing);
						playVideo();
					}
				}
			}
			break;
		case R.id.shareView:
			EasyTracker.getTracker().sendEvent("ui_action", "menu_press",
					"share", null);
			checkResources = checkCanCompositeVideo();
			if (checkResources) {
				hideFragments(spacingFragment, colorFragment, musicFragment);
				shareRequested = true;
				if (VideoCollageDatasource.isChange()) {
					composeVideo();
				} else {
					shareVideo();
				}
			}
			break;
		case R.id.doneMenu:
			EasyTracker.getTracker().sendEvent("ui_action", "menu_press",
					"change_frames", null);
			hideFragments(spacingFragment, colorFragment, musicFragment);
			// If the clip panel is open, done only closes it; the activity finishes only when it
			// is already closed.
			if (videoClipFragment.isVisible()) {
				videoClipFragment.setNoVisible();
				hideFragments(videoClipFragment);
				clipContainer.setVisibility(View.VISIBLE);
			} else {
				editorFragment.saveFilePahtInfo();
				setResult(Activity.RESULT_OK);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops playback and reshows the editor so a paused activity does not keep playing.
		stopVideo();
	}

	/**
	 * Called after playVideo's setVideoPath has finished preparing; playback starts here, and the
	 * editor is hidden so the video shows through.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {
		videoView.start();
		hideFragments(editorFragment);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		EasyTracker.getInstance().activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance().activityStop(this);
		super.onStop();
		// A clip panel left open when the activity stops is closed; these hides commit after state
		// is saved, which hideFragments allows.
		if (!videoClipFragment.isHidden()) {
			clipVideoCancel();
			videoClipFragment.setNoVisible();
			hideFragments(videoClipFragment);
		}
	}

	@Override
	public void pictureTaken(String path) {
		// Puts the new photo into the tapped cell and marks the collage as changed so the next
		// composite rebuilds.
		selectedContent.replaceResoucePath(path, true);
		hideFragments(contentViewEditorFragment);
		doneButton.setVisibility(View.GONE);
		menuLayout.setVisibility(View.VISIBLE);
		VideoCollageDatasource.setChange(true);
	}

	@Override
	public void playSelectedRes() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Builds a file URI from the cell's raw path and hands it to an external player as
		// video/mp4.
		Uri data = Uri.parse("file://" + selectedContent.getResourcePath());
		intent.setDataAndType(data, "video/mp4");
		startActivity(intent);
	}

	/**
	 * Only sets the source; playback starts in onPrepared once the player is ready.
	 */
	public void playVideo() {
		videoView.setVideoPath(outputPath);
		videoView.setVisibility(View.VISIBLE);
	}

	public void showPhotoPicker() {
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.alert_dialog_photo_picker_title))
				.setItems(getResources().getStringArray(R.array.photo_picker),
						new PhotoSourceListener(this))
				.setNegativeButton(getString(R.string.alert_dialog_cancel),
						new PhotoPickerCancelListener(this)).show();
	}

	public void showVideoPicker() {
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.alert_dialog_video_picker_title))
				.setItems(getResources().getStringArray(R.array.photo_picker),
						new VideoSourceListener(this))
				.setNegativeButton(getString(R.string.alert_dialog_cancel),
						new VideoPickerCancelListener(this)).show();
	}

	/**
	 * Reverses playVideo and onPrepared: shows the editor, resets the icon, stops playback and
	 * hides the view.
	 */
	public void stopVideo() {
		showFragments(editorFragment);
		compositeIcon.setImageResource(R.drawable.ic_composite);
		videoView.stopPlayback();
		videoView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void takePhoto() {
		showPhotoPicker();
	}

	@Override
	public void takeVideo() {
		// && binds tighter than ||, so a pick is allowed when fewer than two videos exist or the
		// tapped cell already holds a video. With two videos, tapping a photo or empty cell is
		// refused, and tapping one of the video cells is allowed because replacing it keeps the
		// count at two.
		int count = editorFragment.getCountOfVideo();
		if (count < 2
				|| !selectedContent.isPhoto()
				&& selectedContent.isHasContent()) {
			showVideoPicker();
		} else {
			new AlertDialog.Builder(this)
					.setMessage(R.string.tooManyVideo)
					.setPositiveButton(R.string.confirmAlert, null).show();
		}
	}

	@Override
	public void updateColor(int color) {
		editorFragment.setBackGroundColor(color);
	}

	@Override
	public void updateSpacingInner(int value) {
		editorFragment.setSpacing(value);
	}

	@Override
	public void updateSpacingOuter(int border) {
		editorFragment.setBorder(border);
	}

	@Override
	public void updateTexture(int texturePosition) {
		editorFragment.setBackGroundBitmap(texturePosition);
	}

	@Override
	public void updateVolum(int value) {
		// Sets the change flag so the next composite re-encodes with the new volume.
		selectedContent.setVolume(value);
		VideoCollageDatasource.setChange(true);
	}

	@Override
	public void videoTaken(String path) {
		// Hides the frames and preview while the clip panel trims the picked file; the panel
		// reports back through clipVideoOK or clipVideoCancel, which reshow them.
		clipContainer.setVisibility(View.INVISIBLE);
		videoView.setVisibility(View.INVISIBLE);
		showFragments(videoClipFragment);
		videoClipFragment.prepare(path);
		VideoCollageDatasource.setChange(true);
	}
}

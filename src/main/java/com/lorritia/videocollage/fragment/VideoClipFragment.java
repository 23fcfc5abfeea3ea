/*
 * Lets the user pick a 1 to 15 second range of a video and cut it out with an FFmpeg task.
 * prepare() must run after onViewCreated; it wires the listeners and loads the path
 * asynchronously, and onPrepared sizes the range bar to the duration in milliseconds and starts
 * playback. Playback starts at the selected start while VideoProgressRunnable polls every 100 ms
 * and pauses at the selected end. Confirming runs FFmpeg on the range, and onFFmpegCompleted hands
 * the output path and whole-second length to the host activity, which must implement
 * OnClipVideoListener.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorritia.common.FileUtils;
import com.lorritia.rangeseekbar.RangeSeekBar;
import com.lorritia.videocollage.FFmpegAsyncTask;
import com.lorritia.videocollage.FFmpegCommand;
import com.lorritia.videocollage.R;

import java.io.File;
import java.io.IOException;

public class VideoClipFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener,
			RangeSeekBar.OnRangeSeekBarChangeListener<Integer>, FFmpegAsyncTask.OnFFmpegCompleteListener{

	/**
	 * Values are milliseconds once onPrepared sets the absolute max to the video duration;
	 * VideoProgressRunnable reads the selected max from it.
	 */
	RangeSeekBar<Integer> rangeSeekBar;
	
	private ImageView discardButton, confirmButton, playImageView;
	
	private SurfaceView surfaceView;
	private String videoPath, outputPath;
	
	private SurfaceHolder surfaceHolder;
	/**
	 * Package-visible so VideoProgressRunnable can read the position; null after releasePlayer
	 * until prepare() or surfaceCreated() builds a new one.
	 */
	MediaPlayer mediaPlayer;
	
	private FrameLayout frameLayout;
	VideoClipFragment.OnClipVideoListener clipListener;
	private TextView startTime, endTime, totalTime;
	private Runnable progressRunnable;
	/**
	 * Created in onViewCreated and used to post the progress poll.
	 */
	Handler handler;
	
	/**
	 * True while the user expects playback; a range-bar drag pauses without clearing it, so
	 * onTouch resumes from the new start on release.
	 */
	boolean playing = false;
	
	/**
	 * Read from the player in onPrepared and passed to the FFmpeg command; zero before the first
	 * video is prepared.
	 */
	private int videoWidth;
	private int videoHeight;
	
	
	/**
	 * Seeks to the selected start in ms, plays, hides the play overlay and schedules a new
	 * progress poll 100 ms later.
	 */
	private void startPlayback(){
		int seekToPosition = rangeSeekBar.getSelectedMinValue();
		mediaPlayer.seekTo(seekToPosition);
		mediaPlayer.start();
		
		playImageView.setImageBitmap(null);
		playImageView.setVisibility(View.GONE);
		
		playing = true;
		progressRunnable = new VideoProgressRunnable(this);
		handler.postDelayed(progressRunnable, 100);
	}
	
	/**
	 * Package-visible for VideoProgressRunnable; it leaves playing untouched, so each caller
	 * decides whether a later release should resume.
	 */
	final void pausePlayback(){
		if (null != mediaPlayer){
			mediaPlayer.pause();
		}
		
		playImageView.setImageResource(R.drawable.ic_play_class);
		playImageView.setVisibility(View.VISIBLE);
		if (null != progressRunnable){
			handler.removeCallbacks(progressRunnable);
		}
	}
	
	/**
	 * Releases and drops the player and cancels the poll, so the next prepare() or
	 * surfaceCreated() creates a fresh player.
	 */
	private void releasePlayer(){
		if (null != mediaPlayer){
			mediaPlayer.release();
		}
		mediaPlayer = null;
		playImageView.setImageResource(R.drawable.ic_play_class);
		playImageView.setVisibility(View.VISIBLE);
		if (null != progressRunnable){
			handler.removeCallbacks(progressRunnable);
		}
	}
	
	/**
	 * Formats whole seconds as hh:mm:ss, e.g. 3725 gives 3725 / 3600 = 1 hour, 62 % 60 = 2 minutes
	 * and 5 seconds, so 01:02:05.
	 */
	public String changeTimeFormat(int time){
		int hours = time / 60 / 60;
		int minutes = time / 60 % 60;
		int seconds = time % 60;
		
		return String.format("%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
	}
	
	public FFmpegAsyncTask getFfmpegAsyncTask() {
		return ffmpegAsyncTask;
	}
	
	/**
	 * Set on each confirmed clip so onHiddenChanged can ask it to terminate.
	 */
	FFmpegAsyncTask ffmpegAsyncTask;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OnClipVideoListener; otherwise attaching fails with an
		// error.
		if (activity instanceof VideoClipFragment.OnClipVideoListener){
			this.clipListener = (VideoClipFragment.OnClipVideoListener) activity;
		}else{
			throw new ExceptionInInitializerError("Activity is not implement " + VideoClipFragment.OnClipVideoListener.class);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_clip_BTN_CANCEL:
			EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "clip_video_cancel", null);
			// The player is released before the host hears of the cancel, so no poll keeps running
			// afterwards.
			setNoVisible();
			this.clipListener.clipVideoCancel();
			break;

		case R.id.video_clip_BTN_OK:
			EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "clip_video_ok", null);
			// Playback pauses while the FFmpeg task runs.
			pausePlayback();
			
			int start = rangeSeekBar.getSelectedMinValue();
			int end = rangeSeekBar.getSelectedMaxValue();
			
			// the selected range (in ms) must be between 1 and 15 seconds
			boolean isTime = (end - start) <= 15000 && (end - start) >= 1000;
			if(isTime){
				FFmpegCommand ffmpegCommand = new FFmpegCommand(getActivity());
				
				int startTime = rangeSeekBar.getSelectedMinValue();
				int duration = rangeSeekBar.getSelectedMaxValue() - startTime;
				
				// A name without an extension gets .mp4, the container of the encoded clip.
				String suffix = videoPath.lastIndexOf(".") < 0 ? ".mp4" : videoPath.substring(videoPath.lastIndexOf("."));
				
				// The name carries the current time in ms under the app's temp folder, so each run
				// gets a new file unless two start in the same millisecond.
				File fileOutputFile = FileUtils.getExtStoragePicturesFile(getString(R.string.app_temp_path), "video_" + System.currentTimeMillis() +  suffix);
				outputPath = fileOutputFile.getAbsolutePath();
				
				// Start and duration are in ms as read from the range bar, e.g. a 2000 to 9500
				// selection gives start 2000 and duration 7500.
				String[] cmds = ffmpegCommand.getCaptureVideo(startTime, duration, videoWidth, videoHeight, videoPath, outputPath);
				
				ffmpegAsyncTask = new FFmpegAsyncTask(getActivity(), this);
				ffmpegAsyncTask.setCommandStrings(cmds);
				ffmpegAsyncTask.setFilePath(outputPath);
				// This fragment is the task's listener, so the result comes back through
				// onFFmpegCompleted or onError.
				ffmpegAsyncTask.execute("sh");
			}else{
				Toast.makeText(getActivity(), R.string.toast_select_range, Toast.LENGTH_LONG).show();
			}
			
			break;
			
		case R.id.video_clip_play:
			EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "clip_video_play", null);
			
			startPlayback();
			break;
			
		// Tapping the video clears playing, so a later range-bar release does not resume.
		case R.id.video_clip_surfaceView:
			playing = false;
			pausePlayback();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Runs at the end of the media and also after an unhandled player error; either way the
		// overlay comes back and playing is cleared.
		playing = false;
		playImageView.setImageResource(R.drawable.ic_play_class);
		playImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video_clip, null);
	}

	@Override
	public void onError() {
		Toast.makeText(getActivity(), R.string.toast_clip_error, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFFmpegCompleted(String actualOutPath) {
		// Releases the player first, then checks the file the task reports. The length passed on
		// is truncated to whole seconds, e.g. 2000 to 9500 gives 7. A missing file shows a dialog
		// whose OK cancels the clip; taps outside cannot dismiss it.
		releasePlayer();
		int start = rangeSeekBar.getSelectedMinValue();
		int end = rangeSeekBar.getSelectedMaxValue();
		int seconds = (end - start) / 1000;
		
		File file = new File(actualOutPath);
		if (!file.exists()){
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.dialog_alert_title).setMessage(R.string.dialog_alert_message).setPositiveButton(R.string.dialog_button_ok, new VideoClipCancelListener(this));
			AlertDialog dialog = builder.show();
			dialog.setCanceledOnTouchOutside(false);
		}else{
			this.clipListener.clipVideoOK(outputPath, seconds);
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding also asks any running FFmpeg task to terminate.
		if (hidden){
			surfaceView.setVisibility(View.GONE);
			if(ffmpegAsyncTask != null){
				ffmpegAsyncTask.setTerminate(true);
			}
		}else{
			surfaceView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Labels show whole seconds while the range bar works in ms, e.g. a 65400 ms video shows
		// 00:01:05 and 65s.
		startTime.setText(changeTimeFormat(0));
		endTime.setText(changeTimeFormat(mp.getDuration() / 1000));
		totalTime.setText((mp.getDuration() / 1000) + "s");
		
		rangeSeekBar.setAbsoluteMaxValue(mp.getDuration());
		// Lets onTouch resume playback when a drag on the range bar ends.
		rangeSeekBar.setOnTouchListener(this);
		
		// start playing as soon as the video is ready
		onClick(playImageView);
		
		// Dimensions are only needed when OK is pressed, so reading them after playback starts is
		// enough.
		videoWidth = mediaPlayer.getVideoWidth();
		videoHeight = mediaPlayer.getVideoHeight();
	}


	@Override
	public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
		// Each bound is truncated to whole seconds before subtracting, e.g. 1500 to 9400 shows 9 -
		// 1 = 8s although 7.9 s is selected.
		startTime.setText(changeTimeFormat(minValue / 1000));
		endTime.setText(changeTimeFormat(maxValue / 1000));
		totalTime.setText(maxValue / 1000 - minValue / 1000 + "s");
		
		// Dragging a thumb pauses playback; onTouch restarts it from the new start on release.
		if (null != mediaPlayer && mediaPlayer.isPlaying()){
			pausePlayback();
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns true only when it restarts playback on finger-up, which consumes that event;
		// otherwise the range bar handles the touch itself.
		boolean result = false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_UP:
			if (playing){
				startPlayback();
				result = true;
			}
			break;
	
		default:
			break;
		}
		return result;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		discardButton = (ImageView) view.findViewById(R.id.video_clip_BTN_CANCEL);
		confirmButton = (ImageView) view.findViewById(R.id.video_clip_BTN_OK);
		// Built in code with a 0 to 100 range, which onPrepared widens to the video duration in
		// ms.
		rangeSeekBar = new RangeSeekBar<Integer>(0, 100, getActivity());
		surfaceView = (SurfaceView) view.findViewById(R.id.video_clip_surfaceView);
		frameLayout = (FrameLayout) view.findViewById(R.id.video_clip_seekbar_container);
		frameLayout.addView(rangeSeekBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		startTime = (TextView) view.findViewById(R.id.video_clip_timeleft);
		endTime = (TextView) view.findViewById(R.id.video_clip_timeright);
		totalTime = (TextView) view.findViewById(R.id.video_clip_totaltime);
		playImageView = (ImageView) view.findViewById(R.id.video_clip_play);
		
		handler = new Handler();
	}
	
	/**
	 * Reuses or creates the player, registers every listener and resets the selection before
	 * loading the path, so it needs the views from onViewCreated. Loading exceptions are only
	 * printed, so a bad path leaves no prepared video and onPrepared never runs.
	 */
	public void prepare(String videoPath){
		if (null == mediaPlayer){
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setOnErrorListener(new VideoClipErrorListener(this));
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		
		rangeSeekBar.setOnRangeSeekBarChangeListener(this);
		confirmButton.setOnClickListener(this);
		discardButton.setOnClickListener(this);
		playImageView.setOnClickListener(this);
		surfaceView.setOnClickListener(this);
		
		this.videoPath = videoPath;
		rangeSeekBar.setSelectedMinValue(rangeSeekBar.getAbsoluteMinValue());
		rangeSeekBar.setSelectedMaxValue(rangeSeekBar.getAbsoluteMaxValue());
		
		try {
			// reset() returns a reused player to the idle state, where setDataSource is allowed.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(videoPath);
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops the progress poll and releases the player, e.g. before the host leaves this screen.
	 */
	public void setNoVisible(){
		if (null != progressRunnable){
			handler.removeCallbacks(progressRunnable);
		}
		releasePlayer();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The surface may appear before or after prepare(), so a missing player is created here
		// and bound to the display.
		if (null == mediaPlayer){
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setDisplay(holder);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

	/**
	 * Implemented by the host activity: clipVideoOK receives the output path and the length in
	 * whole seconds; clipVideoCancel comes from the cancel button or the missing-output dialog.
	 */
	public interface OnClipVideoListener {
		public void clipVideoOK(String newPath, int duration);
		public void clipVideoCancel();
	}
}

/*
 * Editor panel for the selected collage cell, with buttons to take a photo or video, play the
 * selected item and delete it, plus a volume slider. Each action is forwarded to the host activity
 * through OnEditorClickListener and logged as an analytics event, and deletion first asks for
 * confirmation. updateUI takes the cell's FrameContentImageView and enables or disables play,
 * delete and volume by whether the cell is a photo and whether it has content.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.widget.FrameContentImageView;

public class ContentViewEditorFragment extends Fragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private ImageView takePhotoButton, takeVideoButton;
    ImageView playButton, deleteButton;
    SeekBar volumeBar;

    ContentViewEditorFragment.OnEditorClickListener editorListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching throws ExceptionInInitializerError unless the host implements
        // OnEditorClickListener, so later callbacks normally find editorListener set.
        if(activity instanceof ContentViewEditorFragment.OnEditorClickListener){
            editorListener=(ContentViewEditorFragment.OnEditorClickListener) activity;

        }else{
            throw new ExceptionInInitializerError("Activity is not implement "+ ContentViewEditorFragment.OnEditorClickListener.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (editorListener != null) {
            switch (v.getId()) {
                case R.id.take_photo_button:
                    editorListener.takePhoto();

                    EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "take_photo", null);
                    break;
                case R.id.take_video_button:
                    EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "take_video", null);
                    editorListener.takeVideo();
                    break;
                case R.id.play_button:
                    EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "play_video", null);
                    editorListener.playSelectedRes();
                    break;
                case R.id.delete_button:
                    EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "delete_resource", null);
                    // Delete is not forwarded directly: the dialog's positive button runs a
                    // ContentViewDeleteListener built with this fragment. Cancel passes no
                    // listener, so it only closes the dialog.
                    new AlertDialog.Builder(this.getActivity())
                            .setTitle(R.string.delete_res_title)
                            .setMessage(R.string.delete_res_messgae)
                            .setPositiveButton(R.string.delete,
                                    new ContentViewDeleteListener(this))
                            .setNegativeButton(R.string.cancel, null).show();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.content_view_layout_editor, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set by updateUI also reaches updateVolum whenever
        // it changes the bar's value.
        if (editorListener != null) {
            editorListener.updateVolum(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The controls found here are the fields updateUI uses, so updateUI may run only after the
        // view has been created.
        takePhotoButton = (ImageView) view.findViewById(R.id.take_photo_button);
        takeVideoButton = (ImageView) view.findViewById(R.id.take_video_button);
        playButton = (ImageView) view.findViewById(R.id.play_button);
        deleteButton = (ImageView) view.findViewById(R.id.delete_button);
        volumeBar = (SeekBar) view.findViewById(R.id.volume_seebar);
        volumeBar.setOnSeekBarChangeListener(this);
        takeVideoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    public void updateUI(FrameContentImageView contentView) {
        // A photo cell gets play and volume disabled; any other cell gets them enabled, with the
        // slider set to the cell's volume.
        if (contentView.isPhoto()) {
            playButton.setImageResource(R.drawable.play_status_not_available);

            playButton.setEnabled(false);
            volumeBar.setEnabled(false);

        } else {
            playButton.setImageResource(R.drawable.play_enabled);
            playButton.setEnabled(true);
            volumeBar.setEnabled(true);
            volumeBar.setProgress(contentView.getVolume());
        }
        // This check runs second and overrides the first. An empty cell ends with delete, play and
        // volume all disabled whatever isPhoto says; for example, a video cell without content is
        // enabled above and disabled again here.
        if (contentView.isHasContent()) {
            deleteButton.setImageResource(R.drawable.delete_enabled);
            deleteButton.setEnabled(true);

        } else {
            deleteButton.setImageResource(R.drawable.delete);
            deleteButton.setEnabled(false);
            playButton.setImageResource(R.drawable.play_status_not_available);

            playButton.setEnabled(false);
            volumeBar.setEnabled(false);

            // The slider still shows the cell's volume while it is disabled.
            volumeBar.setProgress(contentView.getVolume());
        }

    }

    /**
     * Callbacks the host activity must provide; updateVolum receives the raw SeekBar progress.
     */
    public interface OnEditorClickListener {
        public void takeVideo();

        public void takePhoto();

        public void playSelectedRes();

        public void updateVolum(int vol);

        public void deleteSelectedRes();
    }
}

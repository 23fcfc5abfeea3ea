/*
 * Holds two seek bars, one for inner and one for outer spacing, and the two toggle buttons show
 * one bar at a time while swapping their selected images. Every progress change marks
 * VideoCollageDatasource as changed and is routed by seek bar id to updateSpacingInner or
 * updateSpacingOuter on the host activity. The host must implement SeekBarListener or attaching
 * fails. The fragment keeps no spacing value itself, and the host decides what a progress number
 * means.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.entity.VideoCollageDatasource;

public class SpacingFragment extends Fragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Host activity receiving progress values; it is set whenever the fragment is attached,
     * because onAttach throws otherwise.
     */
    private SeekBarListener seekBarListener;

    private ImageView innerSpaceButton;
    private ImageView outerSpaceButton;
    private SeekBar innerSpacingSeekBar;
    private SeekBar outerSpacingSeekBar;

    public SpacingFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	 if(activity instanceof SeekBarListener){
             seekBarListener= (SeekBarListener) activity;
         }else{
        	throw new ExceptionInInitializerError("Activity is not implement " +SeekBarListener.class);
         }
    }

    @Override
    public void onClick(View v) {
        // Only the visibility of the two bars changes; each bar keeps its progress while hidden.
        switch (v.getId()) {
            case R.id.spacing_inner_space_button:
            	EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "change_inner_space", null);
                innerSpaceButton.setImageResource(R.drawable.peripheral_inside_selected);
                outerSpaceButton.setImageResource(R.drawable.peripheral_outside);
                innerSpacingSeekBar.setVisibility(View.VISIBLE);
                outerSpacingSeekBar.setVisibility(View.INVISIBLE);
                break;
            case R.id.spacing_outer_space_button:
            	EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "change_outer_space", null);
                innerSpaceButton.setImageResource(R.drawable.peripheral_inside);
                outerSpaceButton.setImageResource(R.drawable.peripheral_outside_selected);
                innerSpacingSeekBar.setVisibility(View.INVISIBLE);
                outerSpacingSeekBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spacing, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress set from code also marks the project changed and
        // reaches the host.
        VideoCollageDatasource.setChange(true);
        if (seekBarListener != null) {
            // Ids matching neither bar are ignored.
            switch (seekBar.getId()) {
                case R.id.space_inner_seek_bar:
                    seekBarListener.updateSpacingInner(progress);
                    break;
                case R.id.space_outer_seek_bar:
                    seekBarListener.updateSpacingOuter(progress);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tracking start and stop need no work, since each intermediate progress value is already
     * forwarded.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        innerSpaceButton = (ImageView) view.findViewById(R.id.spacing_inner_space_button);
        outerSpaceButton = (ImageView) view.findViewById(R.id.spacing_outer_space_button);

        innerSpacingSeekBar = (SeekBar) view.findViewById(R.id.space_inner_seek_bar);
        outerSpacingSeekBar = (SeekBar) view.findViewById(R.id.space_outer_seek_bar);

        innerSpacingSeekBar.setOnSeekBarChangeListener(this);
        outerSpacingSeekBar.setOnSeekBarChangeListener(this);

        innerSpaceButton.setOnClickListener(this);
        outerSpaceButton.setOnClickListener(this);
    }

    /**
     * Implemented by the host; values arrive as raw SeekBar progress.
     */
    public interface SeekBarListener {
        public void updateSpacingInner(int spacing);
        public void updateSpacingOuter(int spacing);
    }
}

/*
 * Shows a horizontal list of background choices that switches between colors and textures. Tapping
 * an entry marks the shared datasource as changed and passes the chosen color or resource id to
 * the host activity, which must implement onItemClickListener. The two mode buttons swap their
 * images, flip the adapter's mode and restore the list's scroll position for the mode being
 * entered.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorritia.library.widget.AdapterView;
import com.lorritia.library.widget.HListView;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.adapter.ColoreAdapter;
import com.lorritia.videocollage.entity.VideoCollageDatasource;

public class ColorFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
	private HListView listView;
	private ColoreAdapter adapter;// 颜色适配器
	private ImageView colorButton, textureButton;
	private boolean colorMode = true;
	/**
	 * texturePosition is saved when leaving color mode and restored when returning to it;
	 * colorPosition does the same for texture mode.
	 */
	private int texturePosition;
	private int colorPosition;
	private ColorFragment.onItemClickListener listener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onViewCreated, so listView has already been found when the adapter is
		// attached.
		super.onActivityCreated(savedInstanceState);
		adapter = new ColoreAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement onItemClickListener; otherwise attaching throws
		// ExceptionInInitializerError.
		if(activity instanceof ColorFragment.onItemClickListener){
			listener=(ColorFragment.onItemClickListener) activity;
		}else {
			throw new ExceptionInInitializerError("Activity is not implement "+ColorFragment.onItemClickListener.class);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.color_change:
			EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "change_bg_color", null);
			// Acts only when switching away from texture mode, so pressing the button of the mode
			// already shown does nothing.
			if (!colorMode) {
				colorButton.setImageResource(R.drawable.color_bk_btn);
				textureButton.setImageResource(R.drawable.texture);
				colorPosition = listView.getFirstVisiblePosition();

				colorMode = true;
				listView.setSelection(texturePosition);
				adapter.setIsColorAdapter(true);
			}
			break;
		case R.id.texture_change:
			EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "change_bg_texture", null);
			if (colorMode) {
				colorButton.setImageResource(R.drawable.color);
				textureButton.setImageResource(R.drawable.texture_btn);
				texturePosition = listView.getFirstVisiblePosition();
				colorMode = false;
				listView.setSelection(colorPosition);
				adapter.setIsColorAdapter(false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates without a parent; the views are looked up in onViewCreated.
		return inflater.inflate(R.layout.color_texture_layout, null);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Flags the datasource as changed on every pick, even when the same entry is tapped again.
		VideoCollageDatasource.setChange(true);
		if (colorMode) {

			listener
					.updateColor(adapter.getSelectedColor(position));

		} else {

			listener.updateTexture(adapter
					.getSelectedResourceId(position));

		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		listView = (HListView) view.findViewById(R.id.color_listview);
		colorButton = (ImageView) view.findViewById(R.id.color_change);
		textureButton = (ImageView) view.findViewById(R.id.texture_change);
		colorButton.setOnClickListener(this);
		textureButton.setOnClickListener(this);
	}

	public interface onItemClickListener {
		public void updateTexture(int resourceId);

		public void updateColor(int color);
	}
}

/*
 * Start screen where the user picks an aspect ratio and a frame layout. A ratio tap resets all
 * four ratio icons, highlights the chosen one, resizes the fragment's preview and remembers the
 * ratio. A frame tap stores the ratio and frame in VideoCollageDatasource and opens
 * CollageActivity for a result. The banner ad follows the activity lifecycle, and analytics
 * tracking starts and stops with it.
 */
package com.lorritia.videocollage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorritia.promotion.PromotionSDK;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.fragment.FrameFragment;

public class MainActivity extends FragmentActivity implements
		FrameFragment.OnItemClickListener {
	private ImageView squareRatioView;
	private ImageView ratio43View;
	private ImageView ratio34View;
	private ImageView ratio32View;
	
	AdView adView;

	private FrameFragment frameFragment;
	ImageView menuButton;
	
	/**
	 * Request code for CollageActivity; RESULT_CODE_EXIT is what its exit and leave dialogs return
	 * to close this screen as well.
	 */
	public static final int REQUEST_CODE_PROCESS = 0x100;
	public static final int RESULT_CODE_EXIT     = 0x200;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		squareRatioView = (ImageView) findViewById(R.id.img11);
		ratio43View = (ImageView) findViewById(R.id.img43);
		ratio32View = (ImageView) findViewById(R.id.img32);
		ratio34View = (ImageView) findViewById(R.id.img34);
		
		menuButton = (ImageView) findViewById(R.id.menu_img);
		
		findViewById(R.id.menu_imag1).setOnClickListener(new BackPressClickListener(this));

		frameFragment = (FrameFragment) getSupportFragmentManager().findFragmentById(R.id.framefragment);
		
		menuButton.setOnClickListener(new PromotionClickListener(this));
		
		adView = (AdView) findViewById(R.id.banner_ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();

	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
		
	    adView.setAdListener(new BannerAdListener(this));
		
		PromotionSDK.initPromotionUnit(getApplicationContext(), new PromotionLoadCallback(this));
		
	}

	/**
	 * Width and height of the chosen ratio; it stays 1:1 if a frame is picked before any ratio
	 * tap.
	 */
	private int[] currentScale = { 1, 1 };

	private void setCurrentScale(int x, int y) {
		currentScale[0] = x;
		currentScale[1] = y;
	}

	/**
	 * Any id other than the 4:3, 3:4 and 3:2 views falls to the default branch and selects 1:1.
	 */
	public void imageViewClick(View v) {
		int id = v.getId();

		// All icons are reset first so that only the tapped one ends up highlighted.
		squareRatioView.setImageResource(R.drawable.img_scale_1_1);
		ratio32View.setImageResource(R.drawable.img_scale_3_2);
		ratio34View.setImageResource(R.drawable.img_scale_3_4);
		ratio43View.setImageResource(R.drawable.img_scale_4_3);

		switch (id) {
		case R.id.img43:
			ratio43View.setImageResource(R.drawable.img_scale_select_4_3);
			frameFragment.changePreviewScale(4, 3);
			setCurrentScale(4, 3);
			break;
		case R.id.img34:
			ratio34View.setImageResource(R.drawable.img_scale_select_3_4);
			frameFragment.changePreviewScale(3, 4);
			setCurrentScale(3, 4);
			break;
		case R.id.img32:
			ratio32View.setImageResource(R.drawable.img_scale_select_3_2);
			frameFragment.changePreviewScale(3, 2);
			setCurrentScale(3, 2);
			break;
		default:
			squareRatioView.setImageResource(R.drawable.img_scale_select_1_1);
			frameFragment.changePreviewScale(1, 1);
			setCurrentScale(1, 1);
			break;
		}
	}

	@Override
	public void onItemClick(int position) {
		// The intent carries no extras; ratio and frame are saved to VideoCollageDatasource before
		// CollageActivity starts.
		VideoCollageDatasource.saveCurrentScale(currentScale);
		VideoCollageDatasource.saveFrameInfo(frameFragment.get(position));

		Intent intent = new Intent(this, CollageActivity.class);
		startActivityForResult(intent, REQUEST_CODE_PROCESS);
	}
	
	/**
	 * Back never finishes this screen directly: super is not called, and the fragment's
	 * selectLastFrame runs instead.
	 */
	@Override
	public void onBackPressed() {
		frameFragment.selectLastFrame();
	}
	
	@Override
	protected void onStart() {
	  EasyTracker.getInstance().activityStart(this);
	  super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
	
	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}
	
    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
	
	@Override
	protected void onStop() {
	  EasyTracker.getInstance().activityStop(this);
	  super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only an exit result from the collage request closes this screen; any other result leaves
		// it open.
		if(requestCode == REQUEST_CODE_PROCESS && resultCode == RESULT_CODE_EXIT){
			finish();
		}
	}
}

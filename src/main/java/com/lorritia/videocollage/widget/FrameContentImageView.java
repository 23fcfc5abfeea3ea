/*
 * A zoomable collage tile that shows an add placeholder until it is given a photo or video path.
 * replaceResoucePath loads the image or the video's thumbnail and marks the tile filled;
 * setFilePathInfo restores path, volume, duration and type without loading an image;
 * getFilePahtInfo packs those fields back into a FilePathInfo; clear returns to the placeholder
 * and deletes the file.
 */
package com.lorritia.videocollage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorritia.common.FileUtils;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.entity.FilePathInfo;
import com.lorritia.videocollage.entity.FrameContent;

import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

public class FrameContentImageView extends PhotoView {

	private FrameContent frameContent;
	/**
	 * Defaults apply until content is set: photo true, volume 100, duration 0.
	 */
	private boolean photo = true;
	private String resourcePath;
	private int volume = 100;
	private int position;
	private boolean hasContent = false;
	private int duration = 0;

	public FrameContentImageView(Context context) {
		super(context);
		init();
	}

	public FrameContentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FrameContentImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setScaleType(ImageView.ScaleType.CENTER);
		setBackgroundColor(Color.GRAY);
		setImageResource(R.drawable.add_img_normal);
		// Clickable so a tap fires the view's click listener even while the placeholder is shown.
		setClickable(true);
	}

	public void clear() {
		// Only a tile with content is reset, so a second call does nothing; the photo flag becomes
		// false rather than its default true.
		if (isHasContent()) {
			setImageResource(R.drawable.add_img_normal);
			setHasContent(false);
			setPhoto(false);
			setScaleType(ScaleType.CENTER);
			FileUtils.deleteFile(resourcePath);
		}
	}

	/**
	 * getFrameAtTime with no time picks a representative frame; the catch is needed because
	 * release is declared to throw IOException.
	 */
	public Bitmap createThumbnailOfVideo(String videoPath) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(videoPath);
		Bitmap thumbnail = retriever.getFrameAtTime();
		try {
			retriever.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return thumbnail;

	}

	public int getDuration() {
		return duration;
	}

	public FilePathInfo getFilePahtInfo() {
		return new FilePathInfo(getResourcePath(), isPhoto(), getVolume(),
				getDuration());
	}

	public FrameContent getFrameContent() {
		return frameContent;
	}

	public int getPosition() {
		return position;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public int getVolume() {
		return volume;
	}

	public boolean isHasContent() {
		return hasContent;
	}

	public boolean isPhoto() {
		return photo;
	}

	public void replaceResoucePath(String resourcePath, boolean isPhoto) {
		setPhoto(isPhoto);
		setHasContent(true);
		setResourcePath(resourcePath);
		// The placeholder uses CENTER and real content CENTER_CROP so it fills the tile; volume
		// and duration keep their previous values.
		setScaleType(ScaleType.CENTER_CROP);
		if (isPhoto) {
			setImageBitmap(BitmapFactory.decodeFile(resourcePath));
		} else {
			setImageBitmap(createThumbnailOfVideo(resourcePath));
		}
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * Unlike replaceResoucePath, this leaves the displayed image and scale type unchanged, so a
	 * caller restoring state must load the picture separately.
	 */
	public void setFilePathInfo(FilePathInfo info) {
		setHasContent(true);
		setResourcePath(info.getFilePaht());
		setDuration(info.getDuration());
		setVolume(info.getVolume());
		if (info.isPhoto()) {
			setPhoto(true);
		} else {
			setPhoto(false);
		}

	}

	public void setFrameContent(FrameContent frameContent) {
		this.frameContent = frameContent;
	}

	public void setHasContent(boolean hasContent) {
		this.hasContent = hasContent;
	}

	public void setPhoto(boolean photo) {
		this.photo = photo;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

}

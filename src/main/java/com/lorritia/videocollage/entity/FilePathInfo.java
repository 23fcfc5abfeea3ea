/*
 * Holds one media item for the collage: its file path, whether it is a still photo, a volume and a
 * duration. The constructor sets all four, each can be changed through a setter, and toString
 * prints them.
 */
package com.lorritia.videocollage.entity;

public class FilePathInfo {
	@Override
	public String toString() {
		return "FilePathInfo [filePaht=" + filePath + ", isPhoto=" + photo + ", volume="
				+ volume + ", duration=" + duration + "]";
	}

	private String filePath;
	private boolean photo;
	private int volume;

	/**
	 * Duration and volume are stored exactly as given; no unit or range is checked here.
	 */
	private int duration;

	public FilePathInfo(String filePath, boolean photo, int volume, int duration) {

		super();
		this.filePath = filePath;
		this.photo = photo;
		this.volume = volume;
		this.duration = duration;

	}

	public int getDuration() {
		return duration;
	}

	public String getFilePaht() {
		return filePath;
	}

	public int getVolume() {
		return volume;
	}

	public boolean isPhoto() {
		return photo;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setFilePaht(String filePath) {
		this.filePath = filePath;
	}

	public void setPhoto(boolean photo) {
		this.photo = photo;
	}

	public void setVolume(int volume) {
		this.volume = volume;

	}

}

/*
 * Keeps the collage session settings in static fields shared by every caller. These cover the
 * chosen frame, the canvas scale, the background as either a color or a resource id, the resource
 * URIs, background music and a start/end time range. The constructor adds no state, and the one
 * instance method, getResourceUri, still reads the static list.
 */
package com.lorritia.videocollage.entity;

import java.util.ArrayList;
import java.util.List;

public class VideoCollageDatasource {
	/**
	 * saveCurrentScale stores the caller's array itself, and getCurrentScale hands out that same
	 * array, so writes to it change the shared value.
	 */
	private static int[] currentScale = { 1, 1 };
	private static boolean backgroundColor = true;
	private static int resourceId;
	private static int color = -1;
	private static FrameInfo frameInfo;
	private static List resourceUris = new ArrayList();

	// 存储视频、图像视频的相关信息
	public static List FILEPATH_INFO = new ArrayList();

	public static String FFMPEG_FILE_PATH = "";
	public static String BLANKE_VIDEO_PATH = "";
	private static boolean hasBackGroundMusic = false;
	private static String backGroundMusicPath = "";
	private static int startTime = 0;
	private static int endTime = 0;
	/**
	 * Starts true; ColorFragment sets it again on every color or texture pick.
	 */
	private static boolean change = true;

	public static void addResourceUri(String resourceUri) {
		resourceUris.add(resourceUri);

	}

	public static boolean backgroundIsColor() {
		return backgroundColor;
	}

	public static String getBackGroundMusicPath() {
		return backGroundMusicPath;
	}

	public static int getColor() {
		return color;
	}

	public static int[] getCurrentScale() {
		return currentScale;
	}

	/**
	 * Length of the selected range, e.g. start 2 and end 7 give 5; a start later than the end
	 * gives a negative result.
	 */
	public static int getDuration() {

		return endTime - startTime;
	}

	public static int getEndTime() {
		return endTime;
	}

	public static FrameInfo getFrameInfo() {
		return frameInfo;
	}

	public static int getResourceId() {
		return resourceId;
	}

	public static int getStartTime() {
		return startTime;
	}

	public static boolean isChange() {
		return change;
	}

	public static boolean isHasBackGroundMusic() {
		return hasBackGroundMusic;
	}

	public static void saveCurrentScale(int[] currentScale) {
		VideoCollageDatasource.currentScale = currentScale;

	}

	public static void saveFrameInfo(FrameInfo frameInfo) {
		VideoCollageDatasource.frameInfo = frameInfo;
	}

	public static void setBackGroundMusicPath(String backGroundMusicPath) {
		VideoCollageDatasource.backGroundMusicPath = backGroundMusicPath;
	}

	public static void setChange(boolean change) {
		VideoCollageDatasource.change = change;
	}

	/**
	 * setColor sets backgroundColor to true and setResourceId sets it to false, so whichever was
	 * called last decides what backgroundIsColor reports.
	 */
	public static void setColor(int color) {
		VideoCollageDatasource.color = color;
		backgroundColor = true;
	}

	public static void setEndTime(int endTime) {
		VideoCollageDatasource.endTime = endTime;
	}

	public static void setHasBackGroundMusic(boolean hasBackGroundMusic) {
		VideoCollageDatasource.hasBackGroundMusic = hasBackGroundMusic;
	}

	public static void setResourceId(int resourceId) {
		VideoCollageDatasource.resourceId = resourceId;
		backgroundColor = false;
	}

	public static void setStartTime(int startTime) {
		VideoCollageDatasource.startTime = startTime;
	}

	public VideoCollageDatasource() {

	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();

	}

	public String getResourceUri(int index) {
		return (String) resourceUris.get(index);
	}

}

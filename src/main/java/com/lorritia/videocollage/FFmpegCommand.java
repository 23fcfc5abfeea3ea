/*
 * Builds ffmpeg argument arrays for two jobs: cutting and re-encoding a span of one video with its
 * rotation applied, and rendering a collage layout into one video. For the collage, inputs are
 * listed in a fixed order (texture background, then each filled cell in child order, then the
 * music clip), and the filter graph names streams by those same positions, so the -i loop and the
 * filter loops must visit cells alike. Settings come from the static VideoCollageDatasource. The
 * ffmpeg path is read once in the constructor, so it must be set before construction.
 */
package com.lorritia.videocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.lorritia.common.MatrixUtils;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.widget.FrameContentImageView;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FFmpegCommand {
	private Context context;
	private String ffmpegPath;
	
	public FFmpegCommand(Context context) {
		
		this.context = context;
		ffmpegPath = VideoCollageDatasource.FFMPEG_FILE_PATH;
	}
	
	/**
	 * Whole seconds, truncated and capped at 15: 20500 gives 15 and 9800 gives 9; zero or less
	 * makes the collage command drop the music.
	 */
	private static int getClipDuration(){
		int duration = VideoCollageDatasource.getDuration();
		duration = duration / 1000;
		
		if(duration <= 15){
			return duration;
		}
		
		return 15;
	}
	
	/**
	 * Largest getDuration among filled video cells, or 0 when there are none; every child must be
	 * a FrameContentImageView or the cast throws.
	 */
	private static int getMaxVideoDuration(AbsoluteLayout absoluteLayout){
		
		int duration = 0;
		
		int count = absoluteLayout.getChildCount();
		for(int i=0;i<count;i++){
			FrameContentImageView child = (FrameContentImageView) absoluteLayout.getChildAt(i);
			
			if(child.isHasContent() && !child.isPhoto() && child.getDuration() > duration){
				duration = child.getDuration();
			}
		}
		
		return duration;	
	}

	/**
	 * Adds 1000 before integer division: 0 gives 1, 2500 gives 3 and 3000 gives 4.
	 */
	private static String formatSeconds(Number ns) {
		return MessageFormat.format("{0}",
				String.valueOf((ns.intValue() + 1000) / 1000));
	}

	/**
	 * This is also the number of audio streams amix gets, plus one for music.
	 */
	private static int countVideoContents(AbsoluteLayout absoluteLayout) {
		int count = 0;
		int childCount = absoluteLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			FrameContentImageView child = (FrameContentImageView) absoluteLayout.getChildAt(i);
			if (child.isHasContent() && !child.isPhoto()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * start and duration are milliseconds turned into seconds by formatSeconds; the output is
	 * H.264 with AAC stereo and overwrites des.
	 */
	public String[] getCaptureVideo(Number start, Number duration, int width,
			int height, String src, String des) {
		String skim = formatSeconds(start);
		String totalDuration = formatSeconds(duration);

		List<String> command = new ArrayList<String>();

		command.add(ffmpegPath);
		// Placed before -i, -ss and -t seek within src and read only that span.
		command.add("-ss");
		command.add(skim);
		command.add("-t");
		command.add(totalDuration);
		command.add("-i");
		command.add(src);

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(src);
		String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
		try {
			retriever.release();
		} catch (IOException e) {
			e.printStackTrace();
		}

		int degree = value == null ? -1 : Integer.valueOf(value);

		// Without rotation metadata the caller's size decides: 1280×720 counts as 0 degrees, while
		// 720×1280 counts as 90 and gets transpose=1.
		if (degree == -1) {
			if (width >= height) {
				degree = 0;
			} else {
				degree = 90;
			}
		}
		// Only 90, 180 and 270 add a filter; other angles leave the frames unchanged.
		switch (degree) {
		case 90:
			command.add("-filter_complex");
			command.add("[0:v]transpose=1");
			break;
		case 180:
			command.add("-filter_complex");
			command.add("[0:v]transpose=1:landscape,rotate=PI");
			break;
		case 270:
			command.add("-filter_complex");
			command.add("[0:v]transpose=2");
			break;
		default:
			break;
		}

		command.add("-preset");
		command.add("ultrafast");
		command.add("-vcodec");
		command.add("libx264");
		command.add("-acodec");
		command.add("aac");
		command.add("-strict");
		command.add("experimental");
		command.add("-ar");
		command.add("44100");
		command.add("-ac");
		command.add("2");
		command.add("-ab");
		command.add("192k");
		command.add("-y");
		command.add(des);

		return command.toArray(new String[command.size()]);
	}

	public String[] getCommadss(AbsoluteLayout absoluteLayout, String out) {
		// There are seven labels, one per input stream, so the texture background plus the filled
		// cells may not exceed seven.
		String[] index = { "first", "sencond", "third", "fourth", "five",
				"six", "seven" };
		// Every overlay output label is three letters, which the six-character trim below relies
		// on.
		String[] outStremLabel = { "aaa", "bbb", "ccc", "ddd", "eee", "fff",
				"ggg" };
		boolean backgroundIsColor = VideoCollageDatasource.backgroundIsColor();
		
		boolean hasBackGroundMusic = VideoCollageDatasource.isHasBackGroundMusic();
		
		// LeyiApplication.copyTexture writes texture_<n>.png here, so the background resource
		// entry name must match one of those files.
		String filePath = "/data/data/" + context.getPackageName() + "/";

		List<String> command = new ArrayList<String>();
		command.add(ffmpegPath);

		FrameLayout.LayoutParams absoluteLayoutParams = (FrameLayout.LayoutParams) absoluteLayout
				.getLayoutParams();
		int outputWidth = absoluteLayoutParams.width;
		int outputHeight = absoluteLayoutParams.height;
		if (!backgroundIsColor) {
			String backgroundName = context.getResources().getResourceEntryName(VideoCollageDatasource.getResourceId());
			command.add("-i");
			command.add(filePath + backgroundName + ".png");
		}

		int imageViewCount = absoluteLayout.getChildCount();
		for (int i = 0; i < imageViewCount; i++) {
			FrameContentImageView child = (FrameContentImageView) absoluteLayout.getChildAt(i);
			if (child.isHasContent()) {
				command.add("-i");
				command.add(child.getResourcePath());
			}
		}
		
		// Music is the last input; it starts at its offset in whole seconds and is trimmed to the
		// clip length.
		if(hasBackGroundMusic){
			int startTime  = VideoCollageDatasource.getStartTime() / 1000;
			int durationTime = getClipDuration();
			
			if(durationTime > 0 ){
				command.add("-ss");
				command.add(String.valueOf(startTime));
				command.add("-t");
				command.add(String.valueOf(durationTime));
				
				command.add("-i");
				command.add(VideoCollageDatasource.getBackGroundMusicPath());
			}
		}

		command.add("-filter_complex");

		StringBuilder filterComplex = new StringBuilder();

		// A solid color source of the output size, labelled [bg], with select dropping its first
		// three frames; with a texture it stays white under the full-size texture.
		filterComplex.append("color=color=");
		String color = "0xffffff";

		if (backgroundIsColor) {
			int intColor = VideoCollageDatasource.getColor();
			int red = Color.red(intColor);
			int green = Color.green(intColor);
			int bule = Color.blue(intColor);

			// Channels are padded to two hex digits: red 5, green 200 and blue 0 give 0x05c800.
			String redHex = red < 0x10 ? "0" + Integer.toHexString(red) : Integer.toHexString(red);
			String greenHex = green < 0x10 ? "0" + Integer.toHexString(green): Integer.toHexString(green);
			String buleHex = bule < 0x10 ? "0" + Integer.toHexString(bule) : Integer.toHexString(bule);
			color = MessageFormat.format("0x{0}{1}{2}", redHex,
							greenHex,
							buleHex);
		}
		filterComplex.append(color)
				.append(":size=").append(outputWidth)
				.append("*").append(outputHeight).append(",").append
				("select=gte(n\\,3)[bg];");

		int videoIndex = 0;

		if (!backgroundIsColor) {
			filterComplex.append("[0:v]scale=").append(outputWidth)
					.append("*").append(outputHeight).append("[")
					.append(index[videoIndex]).append("];");
			videoIndex = 1;
		}

		for (int i = 0; i < imageViewCount; i++) {
			FrameContentImageView child = (FrameContentImageView) absoluteLayout.getChildAt(i);

			if (child.isHasContent()) {
				if (child.isPhoto()) {
					// The photo is scaled by the cell's matrix scale, then cropped to the cell
					// size less 2 at the negated matrix offset: a 1000×800 photo at scale 0.5 with
					// translation -40,-10 in a 300×300 cell gives
					// scale=500:400,crop=298:298:40:10.
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) child.getLayoutParams();
					Bitmap bitmap = BitmapFactory.decodeFile(child.getResourcePath());
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();

					Matrix matrix = child.getImageMatrix();

					float scaleX = MatrixUtils.getScaleX(matrix);
					float scaleY = MatrixUtils.getScaleY(matrix);

					int translationX = -(int) MatrixUtils.getTranslationX(matrix);
					int translationY = -(int) MatrixUtils.getTranslationY(matrix);

					filterComplex
							.append(MessageFormat
									.format("[{0}:v]scale={1}:{2},crop={3}:{4}:{5}:{6}[{7}];",
											Integer.valueOf(videoIndex),
											String.valueOf((int) (width * scaleX)),
											String.valueOf((int) (height * scaleY)),
											String.valueOf(params.width - 2),
											String.valueOf(params.height - 2),
											String.valueOf(translationX),
											String.valueOf(translationY),
											index[videoIndex]));
				} else {
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) child
							.getLayoutParams();
					// Video cells get the same scale and crop, with the frame size read from
					// metadata instead of a decoded bitmap.
					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					retriever.setDataSource(child.getResourcePath());
					int width = Integer
							.valueOf(retriever
									.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
					int height = Integer.valueOf(retriever
							.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
					try {
						retriever.release();
					} catch (IOException e) {
						e.printStackTrace();
					}

					Matrix matrix = child.getImageMatrix();

					float scaleX = MatrixUtils.getScaleX(matrix);
					float scaleY = MatrixUtils.getScaleY(matrix);

					int translationX = -(int) MatrixUtils.getTranslationX(matrix);
					int translationY = -(int) MatrixUtils.getTranslationY(matrix);

					filterComplex
							.append(MessageFormat
									.format("[{0}:v]scale={1}:{2},crop={3}:{4}:{5}:{6}[{7}];",
											Integer.valueOf(videoIndex),
											String.valueOf((int) (width * scaleX)),
											String.valueOf((int) (height * scaleY)),
											String.valueOf(params.width - 2),
											String.valueOf(params.height - 2),
											String.valueOf(translationX),
											String.valueOf(translationY),
											index[videoIndex]));

				}
				// Advancing only for filled cells keeps videoIndex equal to the cell's position in
				// the -i list.
				videoIndex++;
			}
		}

		int inputIndex = 0;
		int outIndex = 0;

		// The texture is overlaid first and becomes aaa, so cell streams start at index 1.
		if (!backgroundIsColor) {
			filterComplex.append("[bg][first]overlay=0:0[" + outStremLabel[0] + "];");
			outIndex = 1;
			inputIndex = 1;
		}

		for (int i = 0; i < imageViewCount; i++) {
			FrameContentImageView childImageView = (FrameContentImageView) absoluteLayout.getChildAt(i);
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) childImageView.getLayoutParams();
			if (childImageView.isHasContent()) {
				// The first cell on a color background overlays onto [bg], and each later one onto
				// the previous output:
				// [bg][first]overlay=x1:y1[aaa];[aaa][sencond]overlay=x2:y2[bbb];
				if (inputIndex == 0 && backgroundIsColor) {
					filterComplex
							.append(MessageFormat
									.format("[{0}][{1}]overlay={2}:{3}[{4}];",
											"bg",
											index[inputIndex],
											String.valueOf(params.x),
											String.valueOf(params.y),
											outStremLabel[outIndex++]));
				} else {
					filterComplex
							.append(MessageFormat
									.format("[{0}][{1}]overlay={2}:{3}[{4}];",
											outStremLabel[outIndex - 1],
											index[inputIndex],
											String.valueOf(params.x),
											String.valueOf(params.y),
											outStremLabel[outIndex++]));
				}
				inputIndex++;
			}
		}

		List<String> cmdList = new ArrayList<String>();
		int videoContentCount = countVideoContents(absoluteLayout);
		// Cuts the final [xxx]; so the last overlay's output stays unlabelled; the string must end
		// with an overlay label.
		filterComplex.delete(filterComplex.length() - 6,filterComplex.length());

		// The music clip counts as an amix input only when it was added as an input above.
		if (hasBackGroundMusic && getClipDuration() > 0) {
			videoContentCount++;
		}
		
		
		if (videoContentCount != 0) {
			filterComplex.append(MessageFormat.format(";amix=inputs={0}[audio]",Integer.valueOf(videoContentCount)));
			
			cmdList.add("-map");
			cmdList.add("[audio]");
		}
		
		int videoDuration = getMaxVideoDuration(absoluteLayout);
		
		// The duration is at least 3: photos only with a 12 second music clip goes from 0 to 3,
		// then to 12 below.
		if(videoDuration < 3){
			videoDuration = 3;
		}
		
		//没有视频内容时，最终时长取当前时长与背景音乐时长中的较大者
		if(hasBackGroundMusic && countVideoContents(absoluteLayout) == 0){
			int musicDuration = getClipDuration();
			
			videoDuration = videoDuration >= musicDuration ? videoDuration : musicDuration;
		}
		
		command.add(filterComplex.toString());
		command.addAll(cmdList);
		
		command.add("-preset");
		command.add("ultrafast");
		command.add("-vcodec");
		command.add("libx264");
		command.add("-acodec");
		command.add("aac");
		command.add("-strict");
		command.add("experimental");
		command.add("-ar");
		command.add("44100");
		command.add("-ac");
		command.add("2");
		command.add("-ab");
		command.add("192k");
		command.add("-aspect");
		command.add(MessageFormat.format("{0}:{1}",
				String.valueOf(outputWidth), String.valueOf(outputHeight)));
		// After the inputs, -t caps the output at videoDuration seconds.
		command.add("-t");
		
		command.add(videoDuration + "");
		command.add("-y");
		command.add(out);

		return command.toArray(new String[command.size()]);
	}
}

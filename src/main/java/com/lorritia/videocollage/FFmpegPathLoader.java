/*
 * Runnable that copies the ffmpeg asset and stores its path in the shared FFMPEG_FILE_PATH that
 * FFmpegCommand reads.
 */
package com.lorritia.videocollage;

import com.lorritia.videocollage.entity.VideoCollageDatasource;

final class FFmpegPathLoader implements Runnable {
	
	final LeyiApplication application;
	
	FFmpegPathLoader(LeyiApplication application){
		
		this.application = application;
	}

	@Override
	public final void run() {
		
		VideoCollageDatasource.FFMPEG_FILE_PATH = application.copyFfmpegBinary();
	}

}

/*
 * Runnable that calls the application's cache deletion; the application starts it on its own
 * thread at launch.
 */
package com.lorritia.videocollage;

final class CacheCleaner implements Runnable {
	
	final LeyiApplication application;
	
	CacheCleaner(LeyiApplication application){
		this.application = application;
	}

	@Override
	public final void run() {
		application.deleteCacheFile();
	}

}

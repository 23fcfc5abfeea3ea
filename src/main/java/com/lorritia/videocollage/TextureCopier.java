/*
 * Copies texture assets 1 through 25 to internal storage; the inclusive loop runs COUNT + 1 times.
 */
package com.lorritia.videocollage;

final class TextureCopier implements Runnable {
	
	final LeyiApplication application;
	
	TextureCopier(LeyiApplication application){
		
		this.application = application;
	}

	@Override
	public final void run() {
		for(int i=0;i<=COUNT;i++){
			application.copyTexture(i+1);
 		}
	}
	
	private final static int COUNT=24;

}

/*
 * Application object that loads an interstitial ad and, at launch, starts three unordered
 * background threads. One copies the ffmpeg asset into the app's internal folder, one copies the
 * texture PNGs there, and one deletes the app's pictures folder on external storage. Both copy
 * helpers skip any file that already exists. showInterstitialAd is the only place the ad is shown.
 */
package com.lorritia.videocollage;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorritia.common.FileUtils;
import com.lorritia.videocollage.closeutils.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LeyiApplication extends Application{
	
	private InterstitialAd interstitialAd;
	
    @Override
    public void onCreate() {
        super.onCreate();

        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        
        interstitialAd.setAdListener(new ApplicationAdListener(this));
        
        // These threads race the first activity, so FFMPEG_FILE_PATH and the texture files may not
        // be ready when the UI first needs them.
        new Thread(new FFmpegPathLoader(this)).start();
        
        new Thread(new TextureCopier(this)).start();
        new Thread(new CacheCleaner(this)).start();
    }
    
    /**
     * Deletes the whole folder named after the app under the external pictures folder, if it
     * exists.
     */
    public void deleteCacheFile(){
    	File file = FileUtils.getExtStoragePicturesFolder(getString(R.string.app_name));
    	
    	if(file.exists()){
    		FileUtils.deleteFolder(file.getAbsolutePath());
    	}
    }
    
    final String copyFfmpegBinary(){
    	File file = new File("//data//data//" + this.getPackageName() + "//ffmpeg");
		
		if(!file.exists()){
			
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			
			try{
				file.createNewFile();
			
				inputStream = this.getAssets().open("ffmpeg");
				
				outputStream = new FileOutputStream(file);
				
				byte[] block = new byte[1024];
				int length;
				
				while((length = inputStream.read(block, 0, block.length)) != -1){
					outputStream.write(block, 0, length);
				}
			}catch (IOException e) {
				// A partial copy is removed so that the next launch copies it again.
				file.delete();
			}finally{
				CloseUtils.closIO(inputStream, outputStream);
			}
		}
		// This runs even when the file was already there, so the binary stays runnable as a
		// process; the path is returned either way.
		file.setExecutable(true);
		
		return file.getAbsolutePath();
    }
    
    /**
     * TextureCopier calls this for 1 to 25; the file lands beside the ffmpeg binary, where
     * FFmpegCommand reads background textures.
     */
    final void copyTexture(int i){
		String resourceName = "texture_" + i + ".png";
		File file = new File("//data//data//" + this.getPackageName() +
				"//" + resourceName);

		if (!file.exists()) {

			InputStream inputStream = null;
			FileOutputStream outputStream = null;

			try {
				file.createNewFile();

				inputStream = this.getAssets().open(resourceName);

				outputStream = new FileOutputStream(file);

				byte[] block = new byte[1024];
				int length;

				while ((length = inputStream.read(block, 0, block.length)) != -1) {
					outputStream.write(block, 0, length);
				}
			} catch (IOException e) {
				file.delete();
			} finally {
				CloseUtils.closIO(inputStream, outputStream);
			}
		}
	}
    
    public void showInterstitialAd() {
        // Does nothing until the ad has loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

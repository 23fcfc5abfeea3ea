/*
 * Runs a prepared command line as a native process on a background thread, with a progress dialog
 * shown for the whole run, and reports the outcome to a listener on the UI thread.
 * setCommandStrings must be called before execute. setTerminate may be called from the UI thread
 * while the task runs and makes the worker give up at its next output line.
 */
package com.lorritia.videocollage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lorritia.videocollage.closeutils.CloseUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FFmpegAsyncTask extends AsyncTask<String, Void, Long> {
	private String[] commandStrings;
	private Context context;
	private String filePath = "";
	/**
	 * volatile so a write from the UI thread is seen by the worker thread.
	 */
	private volatile boolean terminate = false;
	private OnFFmpegCompleteListener completeListener;

	private ProgressDialog progressDialog;

	public FFmpegAsyncTask(Context context,
			OnFFmpegCompleteListener completeListener) {
		super();
		this.context = context;
		this.completeListener = completeListener;
	}

	/**
	 * The arguments given to execute are not read. Merged output is drained line by line so the
	 * process is not blocked on a full pipe, and the terminate flag is checked between lines.
	 */
	@Override
	protected Long doInBackground(String... params) {
		terminate = false;
		ProcessBuilder processBuilder = new ProcessBuilder(commandStrings);
		processBuilder.redirectErrorStream(true);
		Process p = null;
		try {
			// If start fails, p stays null; getInputStream below then throws, and the catch
			// reports result 1.
			p = processBuilder.start();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		BufferedReader bf = null;
		// 0 = completed, 1 = error, 2 = terminated
		long result = 0;
		try {
			bf = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = null;

			while ((line = bf.readLine()) != null) {
				if (terminate) {
					result = 2;
					break;
				}
			}
			// A command that ran to its end but failed is an error too.
			if (result == 0 && p.waitFor() != 0) {
				result = 1;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result = 1;
		} finally {
			// Destroying the process also stops it when the loop broke off early on terminate.
			CloseUtils.closIO(bf);
			if (p != null) {
				p.destroy();
			}
		}
		return result;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Result 2, a terminated run, only dismisses the dialog and calls neither callback. filePath
	 * stays empty unless setFilePath was called.
	 */
	@Override
	protected void onPostExecute(Long result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (result == 0) {
			completeListener.onFFmpegCompleted(filePath);
		} else if (result == 1) {
			completeListener.onError();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(context, "", "Waiting...");
	}

	public void setCommandStrings(String[] commandStrings) {
		this.commandStrings = commandStrings;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setTerminate(boolean terminate) {
		this.terminate = terminate;
	}

	public interface OnFFmpegCompleteListener {

		public void onError();

		public void onFFmpegCompleted(String filePath);

	}

}

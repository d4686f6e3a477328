package com.neusoft.szair.media;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.neusoft.szair.asynctask.ResponseCallback;

public class MediaServiceCtrl {
	
	/**
	 * The holder class creates the single instance lazily and thread-safely on the first
	 * getInstance call.
	 */
	private static class MediaServiceCtrlHolder {
		public static MediaServiceCtrl instance = new MediaServiceCtrl();
	}
	
	public static MediaServiceCtrl getInstance() {
		return MediaServiceCtrlHolder.instance;
	}
	
	private MediaServiceCtrl() {  }
	
	public void toobarMessage(ToobarMessageBean bean,final ResponseCallback<Result> callback){
		AsyncTask<ToobarMessageBean, Object, Result> task = new AsyncTask<ToobarMessageBean, Object, Result>() {
			@Override
			protected Result doInBackground(ToobarMessageBean... params) {
				// This runs off the UI thread and builds a new client per call. Gson returns null
				// for a null or empty body, and a failed request also yields null, so the callback may receive null.
				try {
					MediaHttpClient mediaHttpClient = new MediaHttpClient();
					String jsonStr = mediaHttpClient.toobarMessage(params[0]);
					Gson gson  = new Gson();
					Result result = gson.fromJson(jsonStr, Result.class);
					return result;
				} catch (RuntimeException e) {
					return null;
				}
			}
			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				// onPostExecute runs on the UI thread.
				callback.onSuccess(result);
			}	
		};
		task.execute(bean);
	}
}

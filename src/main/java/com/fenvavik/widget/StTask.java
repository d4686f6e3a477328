/*
 * Runs listener.requestApi off the UI thread, calling onTaskStart before it and onTaskComplete
 * with the result and any caught exception afterwards.
 */
package com.fenvavik.widget;

import android.os.AsyncTask;

import com.fenvavik.types.StBaseType;

public class StTask extends AsyncTask<Void, Void, StBaseType> {

	private StTaskListener listener;
	private Exception mException;

	public StTask(StTaskListener listener) {
		this.listener = listener;
	}

	@Override
	protected StBaseType doInBackground(Void... params) {
		StBaseType type = null;
		try {
			if (listener != null)
				type = listener.requestApi();
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure the result stays null, so the listener receives null together with this
			// exception.
			this.mException = ex;
		}
		return type;
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onTaskStart();
		}
	}

	@Override
	public void onPostExecute(StBaseType type) {

		if (listener != null){
			listener.onTaskComplete(type, this.mException);
		}
		
	}
}

/*
 * Copies a prebuilt SQLite file from assets into the app's database folder once, then opens it
 * read-only. Call createDataBase before openDataBase, because opening fails when the file is
 * absent. onCreate and onUpgrade do nothing, so the schema comes entirely from the shipped file.
 */
package com.renrilin.sz.service;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The city database shipped in assets (table city_table: CITY, WEATHER_ID), copied to the app's
 * database folder on first use.
 */
public class DatebaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "city.db";
	private final Context mContext;
	private SQLiteDatabase mDataBase;

	public DatebaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		mContext = context;
	}

	public void createDataBase() throws IOException {
		File db = mContext.getDatabasePath(DB_NAME);
		// An existing file is kept as it is, even when the asset differs.
		if (db.exists()) {
			return;
		}
		// The database folder may not exist yet on a fresh install, and FileOutputStream fails
		// without it.
		db.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(db);
		try {
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, and the > 0 test stops there.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	public void openDataBase() throws SQLException {
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null) {
			mDataBase.close();
			// Cleared so that a second close does not close the same database again.
			mDataBase = null;
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

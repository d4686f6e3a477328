/*
 * Turns the result of an update check into user-facing action: it starts the download service at
 * once, asks the user first, or reports that the app is already current. initUpdate is the only
 * public entry; it picks the branch from the model's result code and passes the same Context and
 * UpdateModel to selectUpdate and goDownload, whose dialog listeners capture them for later
 * clicks.
 */
package com.renrilin.sz.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.UpdateModel;

public class UpdateUtil {
	/**
	 * Result code "1" downloads without asking and "2" shows a choice dialog; any other code, or a
	 * null model, shows the up-to-date message, so for example "3" lands in the else branch.
	 */
	public static void initUpdate(final Context context,final UpdateModel resultModel) {
		try {
			if (resultModel != null&&(("1".equals(resultModel.getResultInfo()))||("2".equals(resultModel.getResultInfo())))) {
				if(("2".equals(resultModel.getResultInfo()))){
					selectUpdate(context,resultModel);
				}else{
					goDownload(context,resultModel);
				}
			} else {
				Dialog dialog = new AlertDialog.Builder(context).setTitle(
						context.getResources().getString(R.string.fenvavik_update_app)).setMessage(
								""
										+ context.getResources().getString(
												R.string.fenvavik_app_newest)).setNegativeButton(
														context.getResources().getString(R.string.fenvavik_cancel),
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog,
																	int whichButton) {
															}
														}).create();
				dialog.show();
			}
		} catch (Exception e) {
			Toast.makeText(context, context.getString(R.string.fenvavik_failed), Toast.LENGTH_SHORT).show();
		}

	}

	private static void selectUpdate(final Context context,final UpdateModel resultModel) {
		Dialog dialog = new AlertDialog.Builder(context)
				.setTitle(
						context.getResources().getString(R.string.fenvavik_update_app))
				.setMessage("检测到新版本，是否更新？")
				.setPositiveButton(context.getResources().getString(R.string.fenvavik_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								goDownload(context,resultModel);
							}
						}).setNegativeButton(
								context.getResources().getString(R.string.fenvavik_cancel),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
									}
								}).create();
		dialog.show();
	}

	/**
	 * Passes the download address under the extra key "url", which the started UpdateService must
	 * read by that same name.
	 */
	private static void goDownload(final Context context,final UpdateModel resultModel) {
		Intent intent = new Intent();
		intent.putExtra("url", resultModel.getUrl());
		intent.setClass(context,
				UpdateService.class);
		context.startService(intent);
	}	

}

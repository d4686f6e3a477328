/*
 * AlertDialog subclass with a protected constructor and a nested Builder that passes its context
 * straight to AlertDialog.Builder.
 */
package com.renrilin.sz.ui.flight;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's alert dialog; its Builder builds it in the app's dialog look.
 */
public class HuzAlertDialog extends AlertDialog {

	protected HuzAlertDialog(Context context) {
		super(context);
	}

	public static class Builder extends AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
		}
	}
}

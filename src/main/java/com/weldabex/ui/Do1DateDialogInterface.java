/*
 * Declares a callback that passes one string result back to the caller.
 */
package com.weldabex.ui;

public interface Do1DateDialogInterface {
	void callback(String s);
}

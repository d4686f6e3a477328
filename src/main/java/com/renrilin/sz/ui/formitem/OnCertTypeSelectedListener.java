/*
 * Callback interface notified with the selected certificate type as an integer.
 */
package com.renrilin.sz.ui.formitem;

public interface OnCertTypeSelectedListener {
    public void onCertTypeSelected(int type);
}

/*
 * Callback interface notified with the name of a chosen bank.
 */
package com.renrilin.sz.ui.formitem;

public interface OnBankSelectedListener {
    public void onBanckSelected(String bankName);
}

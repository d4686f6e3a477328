/*
 * Empty marker interface; AlipayPlugin and InitDataPlugin implement it without gaining any
 * methods.
 */
package com.neusoft.szair.ui.funcity;

public interface Session {

}

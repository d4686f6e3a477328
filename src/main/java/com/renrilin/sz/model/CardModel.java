/*
 * Holds a saved bank card as three strings, bank id, bank name and card id, with no validation.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * A member's saved bank card.
 */
public class CardModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * Identifies the card's bank; bankname carries the matching text for display.
	 */
	private String bankid;
	private String bankname;
	private String cardid;

	public String getBankid() {
		return bankid;
	}

	public void setBankid(String bankid) {
		this.bankid = bankid;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}
}

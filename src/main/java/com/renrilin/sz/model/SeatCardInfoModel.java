/*
 * Holds the boarding-pass reply as three strings: result, PNR and seat id.
 * ServiceCtrl2.showSeatCardInfo casts its parsed result to this type.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Boarding-pass reply: result, seat and PNR.
 */
public class SeatCardInfoModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String result;
	private String pnr;
	private String seatId;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}
}

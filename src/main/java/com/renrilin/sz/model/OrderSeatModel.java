/*
 * Holds a seat map returned by the seat calls: the seat, row and column counts as strings, the
 * first seat number, one string per row in listLine, and two extra parameters carried unchanged.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

/**
 * Seat map: one string a row in listLine, numbered from beginSeat.
 */
public class OrderSeatModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String seat;
	/**
	 * Row and column counts are strings, so parse them before any arithmetic, e.g.
	 * Integer.parseInt(getRowCnt()).
	 */
	private String rowCnt;
	private String colCnt;
	/**
	 * A primitive int, so it is 0 when never set.
	 */
	private int beginSeat;
	/**
	 * The list is stored and returned by reference, so later changes the caller makes show through
	 * the getter.
	 */
	private List<String> listLine;
	private String param1;
	private String param2;

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public String getRowCnt() {
		return rowCnt;
	}

	public void setRowCnt(String rowCnt) {
		this.rowCnt = rowCnt;
	}

	public String getColCnt() {
		return colCnt;
	}

	public void setColCnt(String colCnt) {
		this.colCnt = colCnt;
	}

	public int getBeginSeat() {
		return beginSeat;
	}

	public void setBeginSeat(int beginSeat) {
		this.beginSeat = beginSeat;
	}

	public List<String> getListLine() {
		return listLine;
	}

	public void setListLine(List<String> listLine) {
		this.listLine = listLine;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}
}

/*
 * Checked exception for a failed service call or an unreadable reply, with an optional message and
 * cause.
 */
package com.renrilin.sz.service;

/**
 * A service call failed or its reply could not be read.
 */
public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServiceException() {
		super();
	}

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}

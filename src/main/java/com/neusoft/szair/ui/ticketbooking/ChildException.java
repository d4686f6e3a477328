/*
 * A checked exception that adds no message or fields of its own.
 */
package com.neusoft.szair.ui.ticketbooking;

@SuppressWarnings("serial")
public class ChildException extends Exception {

}

/*
 * Two public string fields with no behaviour, filled by whatever parses the reply.
 */
package com.fenvavik.types;

/**
 * Reply of a form submit: resultid "0" is success, otherwise msg tells why.
 */
public class ResultObj implements StBaseType {
	public String resultid;
	public String msg;
}

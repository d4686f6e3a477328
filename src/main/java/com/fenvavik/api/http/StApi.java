/*
 * Holds the domain and version given to the constructor; baseParse stays null until a subclass
 * sets it.
 */
package com.fenvavik.api.http;

/**
 * Base of an app's api: the service address, its version and the parser of its replies.
 */
public class StApi {
	protected String mDomain;
	protected String mVersion;
	protected StBaseParse baseParse;

	public StApi(String domain, String version) {
		mDomain = domain;
		mVersion = version;
	}
}

/*
 * Provides the parser that GlobalApi installs; consume maps the content onto a JsonParse through
 * Gson and returns null.
 */
package com.renrilin.sz.api;

import com.google.gson.Gson;
import com.fenvavik.api.http.StBaseParse;
import com.fenvavik.types.StBaseType;

public class JsonParse extends StBaseParse{
	@Override
	public StBaseType consume(String content) {
		Gson gson=new Gson();
		JsonParse parse=gson.fromJson(content, JsonParse.class);
        return null;
	}

	 

}

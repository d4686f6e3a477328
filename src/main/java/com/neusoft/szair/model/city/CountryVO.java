/*
 * Serializable holder for a country's short name, its id and Chinese name.
 */
package com.neusoft.szair.model.city;

import java.io.Serializable;

public class CountryVO implements Serializable{
	public String shortName; 
	public String shortNameId;
	public String chineseName;
}

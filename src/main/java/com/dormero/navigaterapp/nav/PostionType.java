/*
 * Kinds of Position; its constructor gives five of them an icon and the rest get imageId 0.
 */
package com.dormero.navigaterapp.nav;

public enum PostionType {
	ZHI_JI_TAI,
	WEI_SHEN_JIAN,
	FU_TI,
	DIAN_TI,
	RU_KOU,
	CHU_KOU,
	DENG_JI_KOU,
	DAO_DA_KOU,
	AN_JIAN_GUOJI,
	AN_JIAN_GUONEI,
	WEN_XUN_TAI,
	XING_LI_YUN,
	XING_LI_QU,
	HAI_GUAN,
	GAO_DUAN,
	TUO_YUN,
	ROUTE,
	LOCTION,
	ZU_PENG_GE,     //组棚格
	SHEN_HANG,		//到达的神航银行
	XING_LI			//行李取取件处
	

	
}

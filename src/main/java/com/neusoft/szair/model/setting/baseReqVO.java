package com.neusoft.szair.model.setting;

/** Base of the setting request VOs; each subclass writes and reads its own fields. */
public class baseReqVO {
}

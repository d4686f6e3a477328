/*
 * Pairs a reply code with the member profile; userLogin, userRegist and updateUserInfo in
 * ServiceCtrl2 cast their parsed results to this type.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class UserLoginModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private ResultModel result;
	private UserDetailModel userDetail;

	public ResultModel getResult() {
		return result;
	}

	public void setResult(ResultModel result) {
		this.result = result;
	}

	public UserDetailModel getUserDetail() {
		return userDetail;
	}

	public void setUserDetail(UserDetailModel userDetail) {
		this.userDetail = userDetail;
	}
}

/*
 * Base for controllers: issues request ids and cancels pending asynchronous requests by id.
 */
package com.neusoft.szair.control.base;

import com.neusoft.szair.asynctask.AsyncClient;

/**
 * 业务流程控制基类
 */
public class BaseCtrl {
	
	private static long threadId = 1000000000000000L;
	
	/**
	 * 中断任务
	 * */
	public void cancelRequest(String threadId) {
		if (threadId != null && !("".equals(threadId))) {
			AsyncClient.cancelRequest(threadId);
		}
	}
	
	/**
	 * 获得请求ID
	 */
	protected synchronized String getThreadId() {
		// Locking BaseCtrl.class keeps the counter unique across all controller instances, so ids
		// run 1000000000000010, 1000000000000020, and so on.
		synchronized (BaseCtrl.class) {
			threadId += 10;
			return String.valueOf(threadId);
		}
	}
	
}

/*
 * Runs SOAP calls off the UI thread and keeps them by a caller-supplied id so they can be
 * cancelled. sendRequest wraps the binding, method name, arguments and callback in an InputHolder
 * and starts an AsyncSender with it. It then prunes finished tasks from the shared static map and
 * stores the new task under its id. cancelRequest looks the id up, cancels a task that is still
 * running and drops the entry.
 */
package com.neusoft.szair.asynctask;

import android.os.AsyncTask;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.util.Log;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <h1>异步接口调用客户端</h1>
 * 
 */
@SuppressWarnings("rawtypes")
public class AsyncClient<E> {

    /**
     * 任务列表（任务ID，任务）
     */
    private static ConcurrentHashMap<String, AsyncSender<?>> tasks = new ConcurrentHashMap<String, AsyncSender<?>>();

    /**
     * 异步请求服务器
     * 
     * @param threadId
     *            异步调用唯一码
     * @param binding
     *            全局唯一SOAP对象
     * @param method
     *            方法名
     * @param param
     *            所需参数列表
     * @param callbackClass
     *            回调对象
     */
    public static <E> void sendRequest(String threadId, SOAPBinding binding, String method, Object[] param, AsyncCallback<E> callbackClass) {
        // 初始化参数
        InputHolder<E> input = new InputHolder<E>(binding, method, param, callbackClass);
        // 新建任务
        AsyncSender<E> sender = new AsyncSender<E>();
        // 执行任务
        sender.execute(new InputHolder[] { input });
        // 清除已结束的任务
        Iterator<AsyncSender<?>> it = tasks.values().iterator();
        // A ConcurrentHashMap iterator allows removal while the map is in use, so finished tasks
        // can be pruned during this scan; pruning on every call keeps the map from growing without
        // bound.
        while (it.hasNext()) {
            if (it.next().getStatus() == AsyncTask.Status.FINISHED) {
                it.remove();
            }
        }
        // 新建任务加入任务表
        tasks.put(threadId, sender);
    }

    /**
     * 取消异步请求
     * 
     * @param threadId
     *            异步调用唯一码
     */
    public static void cancelRequest(String threadId) {
        if (null == tasks || 0 == tasks.size()) {
            return;
        }

        // 查找异步调用唯一码对应任务是否存在
        AsyncSender<?> task = tasks.get(threadId);
        // A task that has already finished is not cancelled, but its entry is still removed below.
        if (null != task && null != task.getStatus() && task.getStatus() != AsyncTask.Status.FINISHED) {
            Log.i(Constants.TAG, "AsyncTask of " + task + " cancelled.");
            // 任务取消
            task.cancel(true);
        }
        // 任务列表删除该任务
        tasks.remove(threadId);
    }

}

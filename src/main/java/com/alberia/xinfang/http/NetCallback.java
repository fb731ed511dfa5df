/*
 * Receives a request's outcome: onCompleted must be implemented, and onFailed does nothing unless
 * overridden.
 */
package com.alberia.xinfang.http;

public abstract class  NetCallback<T> {


    /*请求正确*/
    public abstract void onCompleted(T msg);

    /*请求错误*/
    public void onFailed(String errorMsg) {
        return;
    }
}

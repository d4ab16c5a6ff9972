/* IM SDK stand-in for this project: request callback. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);
    void onFailed(int code);
    void onException(Throwable exception);
}

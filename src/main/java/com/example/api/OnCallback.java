/*
 * Asynchronous result callback; the tests count a call as finished once either method fires.
 */
package com.example.api;

public interface OnCallback<T> {
    void onSuccess(T data);

    void onError(String error);
}

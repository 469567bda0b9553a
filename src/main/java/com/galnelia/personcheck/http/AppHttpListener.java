/*
 * Receives the result of each postBodyAsync call; a status of 400 or above still arrives in
 * onSuccess, and only exceptions reach onFailed.
 */
package com.galnelia.personcheck.http;

import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;

/**
 * 网络请求回调（主线程）：onSuccess或onFailed之后总会调用onComplete
 */
public interface AppHttpListener {

    void onSuccess(HttpResponse response);

    void onFailed(HttpRequestException e);

    void onComplete();
}

/*
 * Wraps one built request and, on execute, queues it on the app's shared client. The answer
 * reaches Callback through HttpCallback, which has already switched to the main thread.
 */
package com.syranex.oilv1.api.http;

import com.syranex.oilv1.api.ApiClient;
import com.syranex.oilv1.api.http.callback.HttpCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One request built by HttpRequest; its outcome reaches the callback on the main thread.
 */
public class AppClient {

    public interface Callback {
        void onSuccess(String message);

        void onFailure(Exception e);
    }

    private final Request request;

    /**
     * Package-private, so requests are made through HttpRequest.build.
     */
    AppClient(Request request) {
        this.request = request;
    }

    /**
     * Each call makes a new Call, so the same request can be executed more than once.
     */
    public void execute(final Callback callback) {
        ApiClient.getInstance().newCall(request).enqueue(new HttpCallback() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Non-2xx answers also arrive here, as the IOException that HttpCallback makes,
                // such as "HTTP 404".
                callback.onFailure(e);
            }
        });
    }
}

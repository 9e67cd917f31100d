package com.syranex.oilv1.api;

import com.syranex.oilv1.api.http.callback.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * Told, on the main thread, the body of a successful answer, the code and body of an HTTP error,
 * or the network error.
 */
public abstract class StringCallback extends HttpCallback {

    public abstract void onSuccess(String response);

    public abstract void onFailure(int code, String response);

    public abstract void onError(IOException e);

    @Override
    public final void onResponse(String response) {
        onSuccess(response);
    }

    @Override
    protected final void onHttpError(Call call, int code, String body) {
        // HTTP errors come here with their code and body, not through onError.
        onFailure(code, body);
    }

    @Override
    public final void onError(Call call, Exception e) {
        // HttpCallback only passes IOExceptions here, so the cast holds.
        onError((IOException) e);
    }
}

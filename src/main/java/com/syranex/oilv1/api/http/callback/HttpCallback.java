package com.syranex.oilv1.api.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads an answer off the network thread and hands it on on the main thread: the body of a
 * successful answer to onResponse, an HTTP error or a network error to onError.
 */
public abstract class HttpCallback implements Callback {

    public abstract void onResponse(String response);

    public abstract void onError(Call call, Exception e);

    /** An answer other than 2xx. */
    protected void onHttpError(Call call, int code, String body) {
        // By default the body is dropped and the error becomes, for example, "HTTP 404".
        onError(call, new IOException("HTTP " + code));
    }

    @Override
    public final void onFailure(final Call call, final IOException e) {
        // OkHttp calls back on its own thread, and views may only be touched on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onError(call, e);
            }
        });
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException {
        // The body is read here on the network thread: string() blocks and can be read only once.
        final String body = response.body().string();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Successful means a code from 200 to 299.
                if (response.isSuccessful()) {
                    onResponse(body);
                } else {
                    onHttpError(call, response.code(), body);
                }
            }
        });
    }
}

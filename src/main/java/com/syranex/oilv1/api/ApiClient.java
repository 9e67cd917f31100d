package com.syranex.oilv1.api;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the app's one OkHttp client: every request of the app is made through it.
 */
public class ApiClient {

    private static ApiClient instance;

    /**
     * One client shares its connection pool and threads across all the app's requests.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so that two threads asking at first use can't make two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The client makes its requests itself. */
    public ApiClient getRequest() {
        return this;
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Posts the parameters as a form; the callback is told the outcome on the main thread.
     */
    public void post(String url, BaseParams params, StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            // A number is sent in decimal form, and a null value as the text "null".
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        // enqueue runs the call off the main thread; the callback brings the outcome back to it.
        newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }
}

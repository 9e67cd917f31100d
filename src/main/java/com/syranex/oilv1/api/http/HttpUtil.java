package com.syranex.oilv1.api.http;

import com.syranex.oilv1.api.ApiClient;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds one request on the app's client: param() goes into a form that is posted, queryParam()
 * into the URL of a GET.
 */
public class HttpUtil {

    private HttpUrl.Builder url;
    private FormBody.Builder form;

    /** A new request. */
    public static HttpUtil getInstance() {
        return new HttpUtil();
    }

    public HttpUtil url(String url) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL. url() must come before
        // queryParam() and build().
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    public HttpUtil param(String key, String value) {
        if (form == null) {
            form = new FormBody.Builder();
        }
        form.add(key, value);
        return this;
    }

    /**
     * Query parameters go into the URL even when the request is posted.
     */
    public HttpUtil queryParam(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public Call build() {
        Request.Builder request = new Request.Builder().url(url.build());
        // Without any param() the request stays a GET; a single param() makes it a POST.
        if (form != null) {
            request.post(form.build());
        }
        return ApiClient.getInstance().newCall(request.build());
    }
}

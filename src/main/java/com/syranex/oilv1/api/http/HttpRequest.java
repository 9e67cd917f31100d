/*
 * Collects a URL and form fields, then build wraps them as a POST in an AppClient.
 */
package com.syranex.oilv1.api.http;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds a form post for AppClient.
 */
public class HttpRequest {

    private final Request.Builder request = new Request.Builder();
    private final FormBody.Builder form = new FormBody.Builder();

    /**
     * Each call returns a new builder, so two requests never share fields.
     */
    public static HttpRequest post() {
        return new HttpRequest();
    }

    public HttpRequest url(String url) {
        request.url(url);
        return this;
    }

    public HttpRequest addParam(String key, String value) {
        // Fields keep their order, and a repeated key is sent twice.
        form.add(key, value);
        return this;
    }

    public AppClient build() {
        // url must be set first, because OkHttp's Request.Builder.build throws without it.
        return new AppClient(request.post(form.build()).build());
    }
}

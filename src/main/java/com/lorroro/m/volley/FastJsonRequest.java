package com.lorroro.m.volley;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorroro.account.api.HHZAccountKitKt;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' request: the map goes as the form fields of a POST, the answer's JSON body
 * is parsed with fastjson into the caller's type. The signed-in user's token goes in the Cookie
 * header as the Retrofit requests send it (RequestHelper.AuthHeaderInterceptor).
 */
public class FastJsonRequest<T> extends Request<T> {
    private final Class<T> clazz;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;

    public FastJsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(HHZAccountKitKt.currentUserToken())) {
            headers.put("Cookie", "hhz_token=" + HHZAccountKitKt.currentUserToken());
        }
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(JSON.parseObject(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}

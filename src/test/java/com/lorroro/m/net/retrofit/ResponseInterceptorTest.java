/*
 * Builds OkHttp clients whose chain puts ResponseInterceptor in front of a second interceptor that
 * answers with a canned response, so no network is used. Each test checks only how
 * ResponseInterceptor rejects, rewrites or passes what comes back: a signed-out body, a failed
 * status on a coroutine request, and a plain body.
 */
package com.lorroro.m.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.lib.web.exception.NotLoginException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The API client's interceptor: a signed-out answer ends the call as NotLoginException, a failed HTTP status as a failed ApiModel for the coroutine APIs. */
@RunWith(RobolectricTestRunner.class)
public class ResponseInterceptorTest {

    /**
     * OkHttp's Response.Builder needs a request, protocol, code and message before build(), so all
     * four are set even though only the status and body change between tests.
     */
    private static Response answer(Request request, int status, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    private static OkHttpClient serverAnswering(int status, String body) {
        // Application interceptors run in the order added. ResponseInterceptor therefore receives
        // what the last interceptor returns, and that one ends the chain because it never calls
        // proceed.
        return new OkHttpClient.Builder().addInterceptor(new ResponseInterceptor())
                .addInterceptor(chain -> answer(chain.request(), status, body)).build();
    }

    @Test
    public void signedOutAndFailedAnswers() throws Exception {
        Request request = new Request.Builder().url("http://stand.in/Member/userInfo").build();
        try {
            // HTTP 200 with body code 2 is the signed-out case, so execute() should throw
            // NotLoginException; reaching fail means the answer came back instead.
            serverAnswering(200, "{\"code\":2,\"msg\":\"\",\"data\":null}").newCall(request).execute();
            fail("code 2 passed as an answer");
        } catch (NotLoginException expected) {
        }

        // newBuilder copies the request, so the first request stays without the isCoroutinesApi
        // header.
        Request coroutineRequest = request.newBuilder().header("isCoroutinesApi", "1").build();
        try (Response failed = serverAnswering(500, "").newCall(coroutineRequest).execute()) {
            // The 500 reaches the caller as a 200 whose JSON body has code 0 and a feedback_code
            // ending in #CO500, after the failed status.
            assertEquals(200, failed.code());
            JsonObject model = JsonParser.parseString(failed.body().string()).getAsJsonObject();
            assertEquals(0, model.get("code").getAsInt());
            assertTrue(model.get("feedback_code").getAsString().endsWith("#CO500"));
        }
    }

    @Test
    public void anAnswerWithoutCodeOrContentTypePassesThrough() throws Exception {
        Request request = new Request.Builder().url("http://stand.in/Member/userInfo").build();
        // The body has no code field, so it comes back exactly as the server sent it.
        try (Response passed = serverAnswering(200, "{\"data\":[]}").newCall(request).execute()) {
            assertEquals("{\"data\":[]}", passed.body().string());
        }
    }
}

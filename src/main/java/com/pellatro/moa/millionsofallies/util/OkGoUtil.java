/*
 * A request goes from get or post into send and then onto OkHttp's background thread, and every
 * outcome is posted to the main looper before any callback runs. get puts the map into the query
 * string and post into a form body. send reads the whole body and routes a non-2xx status or
 * unparsable JSON to fail, and otherwise picks onSuccess or onException by the JSON code. The one
 * client and handler are shared by all calls.
 */
package com.pellatro.moa.millionsofallies.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's requests to its backend, over OkHttp. The backend answers {"code", "msg", "data"},
 * code 200 being success. A null parameter is sent empty.
 */
public class OkGoUtil {
    /**
     * Compared with the JSON "code" field, not the HTTP status; a missing code reads as 0 through
     * optInt and is handled as an error answer.
     */
    private static final int SUCCESS_CODE = 200;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static HashMap<String, String> getMap() {
        return new HashMap<>();
    }

    /** Sends map as query parameters; with showError a failure's message is also toasted. */
    public static void get(Context context, String url, HashMap<String, String> map, boolean showError, OkGoInterface callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread
        // and before any request goes out.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(context, new Request.Builder().url(builder.build()).build(), showError, callback);
    }

    /** Sends map as a form body; with showError a failure's message is also toasted. */
    public static void post(Context context, String url, HashMap<String, String> map, boolean showError, OkGoInterface callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(context, new Request.Builder().url(url).post(body.build()).build(), showError, callback);
    }

    private static void send(final Context context, Request request, final boolean showError, final OkGoInterface callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(context, showError, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // The body is read before the status check so that it is consumed on every
                    // path; string() also closes it.
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException so it takes the same path to
                        // onError as a parse failure, with the response set; a 404, for example,
                        // carries the message "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    final JSONObject answer = new JSONObject(body);
                    // Parsing stays on the OkHttp thread; only the code check, the toast and the
                    // callbacks move to the main thread, where UI work is allowed.
                    MAIN.post(() -> {
                        if (answer.optInt("code") == SUCCESS_CODE) {
                            callback.onSuccess(body, call, response);
                        } else {
                            if (showError) {
                                Toast.makeText(context, answer.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                            callback.onException(answer.optString("msg"));
                        }
                    });
                } catch (IOException | JSONException e) {
                    fail(context, showError, callback, call, response, e);
                }
            }
        });
    }

    private static void fail(Context context, boolean showError, OkGoInterface callback, Call call, Response response, Exception e) {
        MAIN.post(() -> {
            if (showError) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            callback.onError(call, response, e);
        });
    }
}

package com.pellatro.moa.millionsofallies.util;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The callbacks of a request sent through OkGoUtil; each runs on the main thread.
 */
public interface OkGoInterface {

    /** The backend answered its success code; s is the whole answer. */
    void onSuccess(String s, Call call, Response response);

    /** The backend answered an error code; s is its message. */
    void onException(String s);

    /** The request failed, or the HTTP status was not 2xx (response is then set). */
    void onError(Call call, Response response, Exception e);
}

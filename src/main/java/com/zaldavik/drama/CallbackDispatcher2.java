/*
 * Adapts a raw network callback into one that always delivers an Outcome. Transport errors,
 * unsuccessful responses, parse problems and good payloads all become Outcome.Failure or
 * Outcome.Detail, are wrapped with ApiResponse.wrap, and are handed to the wrapped callback's
 * onResponse. Each call is paired with an InterceptingCall built from the original call and the
 * interceptor, so this class never calls the wrapped callback's onFailure. The interceptor also
 * supplies the Gson target type for the payload.
 */
package com.zaldavik.drama;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class CallbackDispatcher2 implements Callback4 {
    public final Interceptor2 interceptor;
    public final Callback4 callback;

    public CallbackDispatcher2(Interceptor2 interceptor, Callback4 callback) {
        this.interceptor = interceptor;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call2 call, Throwable t) {
        // A transport error has no HTTP status, so it becomes a Failure with code -1. A null
        // exception message is replaced by the fallback message.
        String message = t.getMessage();
        if (message == null) {
            message = StringDecoder.xorDecode(new byte[]{}, StringConstants.key);
        }
        Outcome.Failure error = new Outcome.Failure(message, -1);
        InterceptingCall interceptingCall = new InterceptingCall(call, this.interceptor);
        this.callback.onResponse(interceptingCall, ApiResponse.wrap(error));
    }

    @Override
    public final void onResponse(Call2 call, ApiResponse response) {
        BridgeResponse raw = response.raw;
        Interceptor2 interceptor = this.interceptor;
        Outcome result;
        try {
            int code = raw.code;
            // An unsuccessful response reports the text of its error body, or the fallback message
            // when there is no body or its text is null, along with the HTTP code.
            if (!raw.isSuccessful()) {
                ResponseBody errorBody = response.errorBody;
                String body;
                if (errorBody != null) {
                    // Reading the error body can throw. The catch below turns that into a Failure
                    // with the same response code.
                    body = errorBody.string();
                }
                else {
                    body = null;
                }
                if (body == null) {
                    body = StringDecoder.xorDecode(new byte[]{}, StringConstants.key);
                }
                result = new Outcome.Failure(body, code);
            }
            else {
                JsonObject jsonObject = (JsonObject) response.body;
                String str = raw.message;
                if (jsonObject != null) {
                    // Even a successful response is a Failure unless its code is 0 or 200. For
                    // example, code 201 gives Failure(fallback, 201).
                    if (code != 0 && code != 200) {
                        result = new Outcome.Failure(StringDecoder.xorDecode(new byte[]{}, StringConstants.key), code);
                    }
                    else {
                        // Only one member of the JSON object is read. If it is present and not
                        // JSON null, Gson converts it to interceptor.responseType and the result
                        // is Detail with status 0. Otherwise the result is Detail with null data
                        // and status 1. Both carry the response message.
                        JsonElement jsonElement = jsonObject.get(StringDecoder.xorDecode(new byte[]{}, StringConstants.key));
                        if (jsonElement != null && !jsonElement.isJsonNull()) {
                            Type responseType = interceptor.responseType;
                            Object obj = GsonHolder.gson.fromJson(jsonElement, responseType);
                            result = new Outcome.Detail<>(obj, 0, str);
                        }
                        else {
                            result = new Outcome.Detail<>(null, 1, str);
                        }
                    }
                }
                else {
                    // A successful response with no parsed body becomes a Failure. It carries the
                    // HTTP message, or the fallback message if that is null.
                    String message2;
                    if (str != null) {
                        message2 = str;
                    }
                    else {
                        message2 = StringDecoder.xorDecode(new byte[]{}, StringConstants.key);
                    }
                    result = new Outcome.Failure(message2, code);
                }
            }
        }
        catch (Exception e2) {
            // Any exception thrown while reading or parsing becomes a Failure with the raw
            // response code. This includes a Gson conversion error and a ClassCastException when
            // the body is not a JsonObject.
            String message = e2.getMessage();
            if (message == null) {
                message = StringDecoder.xorDecode(new byte[]{}, StringConstants.key);
            }
            result = new Outcome.Failure(message, raw.code);
        }
        InterceptingCall interceptingCall = new InterceptingCall(call, interceptor);
        this.callback.onResponse(interceptingCall, ApiResponse.wrap(result));
    }
}

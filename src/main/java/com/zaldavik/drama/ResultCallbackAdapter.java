/*
 * Wraps a Callback4 so that every result reaches the delegate through onResponse as an ApiResponse
 * holding an Outcome. Both methods give the delegate the original call wrapped in a DelegatingCall
 * with the same adapter. The adapter's type drives Gson parsing of the payload, and any exception
 * raised while reading the response becomes a Failure with code -1.
 */
package com.zaldavik.drama;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ResultCallbackAdapter implements Callback4 {
    public final ResultFlowAdapter adapter;
    public final Callback4 delegate;

    public ResultCallbackAdapter(ResultFlowAdapter resultFlowAdapter, Callback4 callback4) {
        this.adapter = resultFlowAdapter;
        this.delegate = callback4;
    }

    @Override // com.zaldavik.drama.Callback4
    public void onFailure(Call2 call2, Throwable th) {
        String message;
        // Transport errors become a Failure with code -1, and a null exception message falls back
        // to a decoded default text.
        Outcome.Failure failure = new Outcome.Failure((message = th.getMessage()) == null ? StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes) : message, -1);
        ApiResponse of = ApiResponse.of(failure);
        this.delegate.onResponse(new DelegatingCall(call2, this.adapter), of);
    }

    @Override // com.zaldavik.drama.Callback4
    public void onResponse(Call2 call2, ApiResponse apiResponse) {
        int i;
        String str;
        Outcome detail;
        BridgeResponse bridgeResponse = apiResponse.raw;
        try {
            if (bridgeResponse.isSuccessful()) {
                JsonObject body = (JsonObject) apiResponse.body;
                if (body != null) {
                    JsonElement jsonElement3 = body.get(StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes));
                    // An absent integer field yields -1, which sends the response to the failure
                    // branch below.
                    i = jsonElement3 != null ? jsonElement3.getAsInt() : -1;
                    JsonElement jsonElement4 = body.get(StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes));
                    String statusText;
                    String str2 = (jsonElement4 == null || (statusText = jsonElement4.getAsString()) == null) ? "" : statusText;
                    // Only code 0 counts as success: code 0 with a missing or JSON-null payload
                    // gives Detail(0, text, 1), while code 5 with empty text gives a Failure with
                    // the default text and code 5.
                    if (i == 0) {
                        JsonElement jsonElement5 = body.get(StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes));
                        detail = (jsonElement5 == null || jsonElement5.isJsonNull()) ? new Outcome.Detail(i, str2, 1) : new Outcome.Detail(i, GsonProvider.GSON.fromJson(jsonElement5, this.adapter.type), str2);
                    } else {
                        detail = new Outcome.Failure(str2.length() == 0 ? StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes) : str2, i);
                    }
                } else {
                    detail = new Outcome.Failure(StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes), -1);
                }
            } else {
                // For an unsuccessful response, the error body text becomes the message if there
                // is one, and the raw response's code is kept.
                ResponseBody rawBody = apiResponse.errorBody;
                if (rawBody != null) {
                    str = rawBody.string();
                } else {
                    str = null;
                }
                detail = new Outcome.Failure(str == null ? StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes) : str, bridgeResponse.code);
            }
        } catch (Exception e) {
            String message;
            detail = new Outcome.Failure((message = e.getMessage()) == null ? StringDecoder.xorDecode(new byte[]{}, ResponseKeyBytes.bytes) : message, -1);
        }
        this.delegate.onResponse(new DelegatingCall(call2, this.adapter), ApiResponse.of(detail));
    }
}

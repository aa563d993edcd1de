/*
 * Turns the outcome of an asynchronous request into a Result for a Callback. Failures and
 * unparsable bodies become code 1002 with a "request fail " message. Bodies that DramaJsonHelper
 * accepts as successful become a BlockInfoResponse holding one BlockInfo per entry of data.list.
 * Any other body passes its own code and message through.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.entity.response.BlockInfo;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlockInfoCallback extends AsyncCallback {
    public final Callback callback;

    public BlockInfoCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Resets the value stored in DramaJsonHelper before reporting; the success path does not reset
     * it.
     */
    @Override // com.zaldavik.drama.AsyncCallback
    public final void onFailure(Exception e) {
        DramaJsonHelper.resetStoredValue();
        this.callback.result(new Result(1002, Utils2.appendExceptionMessage(e, new StringBuilder("request fail "))));
    }

    @Override // com.zaldavik.drama.AsyncCallback
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        Result result;
        Callback callback;
        // isSuccessResponse only picks the branch; the body must still hold data.list, or
        // getJSONObject and getJSONArray throw and the catch reports 1002.
        if (DramaJsonHelper.isSuccessResponse(str)) {
            try {
                ArrayList arrayList = new ArrayList();
                BlockInfoResponse blockInfoResponse = new BlockInfoResponse(arrayList);
                JSONArray jSONArray = new JSONObject(str).getJSONObject("data").getJSONArray("list");
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Missing fields get defaults instead of failing the whole list: blockId
                    // becomes 0 and each optString field becomes an empty string.
                    int optInt = jSONObject.optInt("blockId", 0);
                    BlockInfo blockInfo = new BlockInfo();
                    blockInfo.setBlockId(optInt);
                    blockInfo.setBlockName(jSONObject.optString("blockName"));
                    blockInfo.setName(jSONObject.optString("name"));
                    blockInfo.setLanguage(jSONObject.optString("language"));
                    arrayList.add(blockInfo);
                    i++;
                }
                callback = this.callback;
                result = new Result(0, "", blockInfoResponse);
            } catch (Exception e) {
                result = new Result(1002, Utils2.appendExceptionMessage(e, new StringBuilder("request fail ")));
                callback = this.callback;
            }
            // The callback call sits outside the try, so an exception thrown by the callback
            // itself is not turned into a second 1002 result.
            callback.result(result);
            return;
        }
        // A body rejected by isSuccessResponse, such as {"code":401,"message":"expired"}, yields
        // Result(401, "expired"); missing keys give code 0 and an empty message.
        try {
            JSONObject jSONObject2 = new JSONObject(str);
            String optString = jSONObject2.optString("message", "");
            Callback callback2 = this.callback;
            Result result2 = new Result(jSONObject2.optInt("code", 0), optString);
            callback2.result(result2);
        } catch (JSONException e2) {
            // Reached when the body is not a JSON object at all, so no server code can be read
            // from it.
            this.callback.result(new Result(1002, "request fail " + e2.getMessage()));
        }
    }
}

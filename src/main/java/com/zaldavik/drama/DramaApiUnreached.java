// DramaApi's requests moved here unchanged, out of the build: saveUserVideoLogs and fetchDramaList are called only by
// DramaListCallback2 and DramaPlayTask, which no file references; their endpoint holder (PostBodyHolder) is declared
// by no file. (The JOWO SDK's own API client.) DramaApi keeps parseDramaList (ResultCallback) and getInstance.
package com.zaldavik.drama;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;
import java.util.ArrayList;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DramaApiUnreached {
    public static void saveUserVideoLogs(int vid, int dramaNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", vid);
            if (dramaNum > 1) {
                jsonObject.put("dramaNum", dramaNum);
            } else {
                jsonObject.put("dramaNum", "1");
            }
        } catch (JSONException unused) {
        }
        PostBodyHolder.getInstance().getClass();
        String url = PostBodyHolder.getBaseUrl() + "SdkUser/saveUserVideoLogs";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String body = jsonObject.toString();
        TextRequestBody requestBody = new TextRequestBody(url, body, mediaType);
        new TimedCallExecutor(requestBody).enqueue(new ResponseCallback(1));
    }

    public static void fetchDramaList(DramaApi api, int i) {
        int currentPage;
        JSONObject jsonObject = new JSONObject();
        try {
            currentPage = i;
            jsonObject.put("", currentPage);
        } catch (JSONException unused) {
        }
        PostBodyHolder settings = PostBodyHolder.getInstance();
        settings.getClass();
        String url = PostBodyHolder.getBaseUrl() + "SdkVideoCenter/getVideoDramaList";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String body = jsonObject.toString();
        TextRequestBody requestBody = new TextRequestBody(url, body, mediaType);
        new TimedCallExecutor(requestBody).enqueue(new DramaInfoCallback(api));
    }

}

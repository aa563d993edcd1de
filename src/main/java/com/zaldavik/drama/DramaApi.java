/*
 * Static helpers for the drama backend. parseDramaList turns a JSON response into a PageResult of
 * DramaInfo entries and reports it through a Callback. saveUserVideoLogs and fetchDramaList each
 * build a small JSON body and enqueue it through TimedCallExecutor to a path under Settings4's
 * base URL, with a DramaInfoCallback handling the reply. getInstance lazily creates one shared
 * instance.
 */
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

public final class DramaApi {
    public static DramaApi instance;

    /**
     * Calls callback with exactly one Result: code 0 with the page on success, the server's own
     * code and message for a non-success response, or 1002 when the JSON cannot be parsed.
     */
    public static void parseDramaList(int page, int pageSize, String str, Callback callback) {
        if (DramaJsonHelper.isSuccessResponse(str)) {
            try {
                JSONObject data = new JSONObject(str).getJSONObject("data");
                data.toString();
                JSONArray dramaList = data.getJSONArray("list");
                // A missing count defaults to 0, which forces hasNext to false whatever the page
                // is.
                int itemCount = data.optInt("count", 0);
                ArrayList dramas = new ArrayList();
                PageResult pageResult = new PageResult();
                pageResult.setTotalCount(itemCount);
                pageResult.setList(dramas);
                // With page 2, size 10 and count 25, 20 < 25 gives true; page 3 gives 30, which is
                // not below 25, so false. Page is therefore treated as 1-based.
                boolean hasNext = itemCount > 0 && page > 0 && pageSize > 0 && page * pageSize < itemCount;
                pageResult.setHasNext(hasNext);
                int id = 0;
                // Each element of list becomes one DramaInfo; missing fields fall back to opt
                // defaults instead of failing, but an element that is not an object throws
                // JSONException.
                while (id < dramaList.length()) {
                    DramaInfo info = new DramaInfo();
                    JSONObject jsonObject = dramaList.getJSONObject(id);
                    info.setVid(jsonObject.optInt(""));
                    info.setLanguage(jsonObject.optString("language"));
                    info.setName(jsonObject.optString("name"));
                    info.setDescription(jsonObject.optString("description"));
                    info.setCover(jsonObject.optString("cover"));
                    info.setCoverHor(jsonObject.optString("coverHor"));
                    info.setDramaCount(jsonObject.optInt("dramaCount"));
                    info.setIsDubbing(jsonObject.optInt("isDubbing"));
                    ArrayList<TagInfo> tagInfos = new ArrayList<>();
                    JSONArray tagJsonArray = jsonObject.optJSONArray("tagInfos");
                    int tagIndex = 0;
                    // tagInfos is optional: a missing or non-array value leaves the drama with an
                    // empty tag list.
                    while (tagJsonArray != null && tagIndex < tagJsonArray.length()) {
                        JSONObject obj = tagJsonArray.getJSONObject(tagIndex);
                        String label = obj.optString("tagLanguage");
                        String tagName = obj.optString("tagName");
                        int tagId = obj.optInt("tagId", 0);
                        int typeId = obj.optInt("typeId", 0);
                        // The constructor takes tagId, tagLanguage, tagName, typeId in that order.
                        TagInfo tag = new TagInfo(tagId, label, tagName, typeId);
                        tagInfos.add(tag);
                        tagIndex++;
                    }
                    info.setTagInfos(tagInfos);
                    dramas.add(info);
                    id++;
                }
                callback.result(new Result(0, "", pageResult));
                return;
            } catch (JSONException e) {
                callback.result(new Result(1002, TextUtil.concat("request fail ", str)));
                return;
            }
        } else {
            // Failure responses are still parsed so the server's code and message reach the
            // caller; absent fields become code 0 and an empty message.
            try {
                JSONObject object = new JSONObject(str);
                String message = object.optString("message", "");
                int code = object.optInt("code", 0);
                callback.result(new Result(code, message));
                return;
            } catch (JSONException e) {
                callback.result(new Result(1002, "request fail " + e.getMessage()));
                return;
            }
        }
    }

    /**
     * dramaNum above 1 is sent as a number, while 1, 0 or a negative value is sent as the string
     * "1", so the JSON type of this field varies.
     */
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
        Settings4.getInstance().getClass();
        String url = Settings4.getBaseUrl() + "SdkUser/saveUserVideoLogs";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String body = jsonObject.toString();
        TextRequestBody requestBody = new TextRequestBody(url, body, mediaType);
        // The request is only enqueued here, so the method returns before any reply arrives.
        new TimedCallExecutor(requestBody).enqueue(new DramaInfoCallback());
    }

    /**
     * Unlike saveUserVideoLogs, the reply goes to a DramaInfoCallback built with api.
     */
    public static void fetchDramaList(DramaApi api, int i) {
        int currentPage;
        JSONObject jsonObject = new JSONObject();
        try {
            currentPage = i;
            jsonObject.put("", currentPage);
        } catch (JSONException unused) {
        }
        Settings4 settings = Settings4.getInstance();
        settings.getClass();
        String url = Settings4.getBaseUrl() + "SdkVideoCenter/getVideoDramaList";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String body = jsonObject.toString();
        TextRequestBody requestBody = new TextRequestBody(url, body, mediaType);
        new TimedCallExecutor(requestBody).enqueue(new DramaInfoCallback(api));
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static DramaApi getInstance() {
        if (instance == null) {
            synchronized (DramaApi.class) {
                if (instance == null) {
                    instance = new DramaApi();
                }
            }
        }
        return instance;
    }
}

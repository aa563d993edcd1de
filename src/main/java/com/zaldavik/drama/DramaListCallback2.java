/*
 * Handles the reply to a request for one drama episode and reports the outcome through a Callback
 * as a Result. On a success body it decrypts the episode list and video info with two keys from
 * KeyProvider. It builds a shared DramaInfo, an Episodes entry per list item, and a DramaPlay for
 * the requested episode number. It then checks the video's package fields against the running app.
 * Only a full success also stores a timestamp, saves the episode list in the background, logs the
 * view and fetches the drama list. Every path ends in exactly one callback.result call.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DramaListCallback2 extends AsyncCallback {
    public final DramaApi manager;
    public final Callback callback;
    /**
     * Requested episode number; values of zero or below are treated as 1.
     */
    public final int dramaNum;
    /**
     * Passed on as the type for saveUserVideoLogs and fetchDramaList after a success.
     */
    public final int requestId;


    public DramaListCallback2(DramaApi manager, Callback callback, int num, int id) {
        this.manager = manager;
        this.callback = callback;
        this.dramaNum = num;
        this.requestId = id;
    }


    @Override
    public final void onSuccess(Object response) {
        String body = (String) response;


        Result result = null;
        int type = this.requestId;

        // Decides between the payload branch and the error-passthrough branch.
        boolean json = DramaJsonHelper.isSuccessResponse(body);
        Callback cb = this.callback;
        if (json == true) {

            try {
                int n = this.dramaNum;
                if (n <= 0) {
                    // Example: dramaNum 0 or -3 requests episode 1.
                    n = 1;
                }
                JSONObject data = new JSONObject(body).getJSONObject("data");
                String list = data.getString("list");
                String vdata = data.getString("videoInfo");

                String key1 = lib.app.core.config.KeyProvider.getInstance().getKey("B");
                String key2 = lib.app.core.config.KeyProvider.getInstance().getKey("C");
                // Both the list and videoInfo are stored encrypted in the response and use the
                // same key pair.
                list = ActivityEvent2.decrypt(list, key1, key2);

                JSONArray ja = new JSONArray(list);

                DramaPlay play = new DramaPlay();
                DramaInfo info = new DramaInfo();
                ArrayList lisyt = new ArrayList<>();
                vdata = ActivityEvent2.decrypt(vdata, key1, key2);
                JSONObject jo = new JSONObject(vdata);


                // optX defaults mean missing fields become 0 or "" instead of failing the parse.
                info.setVid(jo.optInt("vid", 0));
                info.setLanguage(jo.optString("language", ""));
                info.setName(jo.optString("name", ""));
                info.setDescription(jo.optString("description", ""));
                info.setDramaCount(jo.optInt("dramaCount", 0));
                info.setIsDubbing(jo.optInt("isDubbing", 0));
                info.setCover(jo.optString("cover", ""));
                info.setCoverHor(jo.optString("coverHor", ""));
                info.setDramaNum(jo.optInt("dramaNum", 0));
                Object proj = jo.optString("package", "");
                // Spaces are removed and letters lowercased so that " Foo.Bar " matches "foo.bar";
                // the app package is normalized the same way below.
                proj = ((String) proj).replace(" ", "").toLowerCase();
                String ctx = jo.optString("testPackage", "");
                ctx = ctx.replace(" ", "").toLowerCase();
                int i = 0;
                while (i < ja.length()) {
                    JSONObject jo2 = ja.getJSONObject(i);
                    Episodes episodes = new Episodes();
                    episodes.setDramaNum(jo2.optInt("dramaNum", 0));
                    episodes.setVid(jo2.optInt("vid", 0));
                    episodes.setPlayerSign(jo2.optString("playerSign", ""));
                    episodes.setExpireTime(jo2.optLong("expireTime", 0));
                    episodes.setSaveTime(System.currentTimeMillis());
                    episodes.setFileId(jo2.optString("fileId", ""));
                    episodes.setLanguage(jo2.optString("language", ""));
                    // Every episode refers to the same DramaInfo instance.
                    episodes.setDramaInfo(info);
                    lisyt.add(episodes);
                    // If several items share the requested number, the last one wins because each
                    // match overwrites play.
                    if (episodes.getDramaNum() == n) {
                        play.setDramaNum(episodes.getDramaNum());
                        play.setFileId(episodes.getFileId());
                        play.setExpireTime(episodes.getExpireTime());
                        play.setSaveTime(episodes.getSaveTime());
                        play.setPlayerSign(episodes.getPlayerSign());
                        play.setDramaCount(info.getDramaCount());
                        play.setVid(episodes.getVid());
                        play.setName(info.getName());
                        play.setDescription(info.getDescription());
                        play.setLanguage(info.getLanguage());
                        play.setCover(info.getCover());
                        play.setCoverHor(info.getCoverHor());
                        play.setIsDubbing(info.getIsDubbing());
                    }

                    i++;
                }
                // A matched episode with an empty fileId or playerSign gives 1003; if nothing
                // matched, play keeps its default values.
                if (DramaJsonHelper.isNullOrEmpty(play.getFileId()) == false && DramaJsonHelper.isNullOrEmpty(play.getPlayerSign()) == false) {
                    // The check passes if either package or testPackage equals the app's package;
                    // only when both differ is 5000 returned.
                    if (proj.equals(ContextHolder2.getInstance().appPackageName.replace(" ", "").toLowerCase()) == false && ctx.equals(ContextHolder2.getInstance().appPackageName.replace(" ", "").toLowerCase()) == false) {
                        result = new Result<>(5000, " 包名不支持");
                    } else {
                        // Persistence needs the application context, so without it the timestamp
                        // and episode saving are skipped but success is still reported.
                        if (ContextHolder2.application != null) {
                            PreferencesStore.getInstance().preferences.edit().putLong("b", System.currentTimeMillis()).apply();
                            // Each success creates its own single-thread executor to hand the full
                            // episode list to TransitionRunnable.
                            Executors.newSingleThreadExecutor().execute(new TransitionRunnable(lisyt, 2));
                        }
                        // The caller is notified before the log and list fetch start.
                        Result rst = new Result<>(0, "OK", play);
                        cb.result(rst);
                        DramaApi.saveUserVideoLogs(type, n);
                        DramaApi.fetchDramaList(this.manager, type);
                        return;
                    }
                } else {
                    result = new Result<>(1003, " 返回的数据 fileId 或 playsign 是空");
                }
                cb.result(result);
                return;
            } catch (Exception e) {
                // Any exception during parsing or decryption becomes 1002 with the exception text.
                result = new Result<>(1002, Utils2.appendExceptionMessage(e, new StringBuilder("request fail ")));
            }
            cb.result(result);
            return;
        } else {
            try {
                JSONObject obj = new JSONObject(body);
                String message = obj.optString("message", "");
                // The server's own code and message are passed through; a missing code gives 0.
                int code = obj.optInt("code", 0);
                result = new Result<>(code, message);
                cb.result(result);
                return;
            } catch (JSONException e) {
                result = new Result<>(1002, "request fail " + e.getMessage());
            }
            cb.result(result);
            return;
        }
    }


    @Override
    public final void onFailure(Exception exception) {
        // The stored value is reset before the failure is reported.
        DramaJsonHelper.resetStoredValue();
        Result result = new Result<>(1002, Utils2.appendExceptionMessage(exception, new StringBuilder("request fail ")));
        callback.result(result);
    }
}

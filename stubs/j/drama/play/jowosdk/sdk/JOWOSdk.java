// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk.sdk.JOWOSdk), which no registry serves.
// It serves the catalogue given to it on this device instead of the maker's servers: the JSON file
// <files dir>/jowosdk/catalog.json, shaped as
//   {"userId": "...", "blocks": {"<blockId>": [vid, ...]},
//    "dramas": [{"vid", "name", "description", "cover", "coverHor", "language", "dramaCount", "isDubbing",
//                "tagInfos": [{"tagId", "tagLanguage", "tagName", "typeId"}],
//                "episodes": [{"dramaNum", "fileId", "playerSign", "expireTime"}]}]}
// Requests run on a worker thread and answer on the main thread; code 0 is success, 1002 a failure.
package j.drama.play.jowosdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.entity.response.TagInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JOWOSdk {
    public static final int CODE_FAIL = 1002;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile Context appContext;
    private static volatile Config config;
    private static volatile String contentLanguage = "";

    private JOWOSdk() {}

    public static final class Config {
        final String appId;
        final String appSecret;
        final boolean debug;

        Config(Builder builder) {
            appId = builder.appId;
            appSecret = builder.appSecret;
            debug = builder.debug;
        }

        public static final class Builder {
            private String appId = "";
            private String appSecret = "";
            private boolean debug;

            public Builder setAppId(String appId) { this.appId = appId; return this; }
            public Builder setAppSecret(String appSecret) { this.appSecret = appSecret; return this; }
            public Builder setDebug(boolean debug) { this.debug = debug; return this; }
            public Config build() { return new Config(this); }
        }
    }

    public static void init(Context context, Config sdkConfig, Callback callback) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = sdkConfig;
        run(callback, () -> {
            JSONObject catalog = catalog();
            String userId = catalog.optString("userId", "");
            if (userId.isEmpty()) {
                SharedPreferences prefs = prefs();
                userId = prefs.getString("userId", "");
                if (userId.isEmpty()) {
                    userId = UUID.randomUUID().toString();
                    prefs.edit().putString("userId", userId).apply();
                }
            }
            return new Result<>(0, "", new InitResponse(userId));
        });
    }

    public static void setContentLanguage(String language) {
        contentLanguage = language == null ? "" : language;
    }

    public static void requestDramaDetail(int vid, int dramaNum, Callback callback) {
        run(callback, () -> {
            JSONObject drama = findDrama(catalog(), vid);
            if (drama == null) return new Result<>(CODE_FAIL, "request fail, no drama " + vid);
            int episode = dramaNum > 0 ? dramaNum : Math.max(1, prefs().getInt("progress_" + vid, 1));
            JSONArray episodes = drama.optJSONArray("episodes");
            for (int i = 0; episodes != null && i < episodes.length(); i++) {
                JSONObject item = episodes.getJSONObject(i);
                if (item.optInt("dramaNum", i + 1) != episode) continue;
                DramaPlay play = new DramaPlay();
                fill(play, drama);
                play.setDramaNum(episode);
                play.setFileId(item.optString("fileId"));
                play.setPlayerSign(item.optString("playerSign"));
                play.setExpireTime(item.optLong("expireTime", 0L));
                play.setSaveTime(System.currentTimeMillis());
                return new Result<>(0, "", play);
            }
            return new Result<>(CODE_FAIL, "request fail, no episode " + episode + " of drama " + vid);
        });
    }

    public static void requestFeedListByBlockId(int page, int pageSize, int blockId, Callback callback) {
        run(callback, () -> {
            JSONObject catalog = catalog();
            JSONObject blocks = catalog.optJSONObject("blocks");
            JSONArray vids = blocks == null ? null : blocks.optJSONArray(String.valueOf(blockId));
            List<DramaInfo> found = new ArrayList<>();
            for (int i = 0; vids != null && i < vids.length(); i++) {
                JSONObject drama = findDrama(catalog, vids.optInt(i));
                if (drama != null && inLanguage(drama)) found.add(info(drama));
            }
            return new Result<>(0, "", page(found, page, pageSize));
        });
    }

    public static void requestFeedListByVidList(ArrayList vidList, Callback callback) {
        run(callback, () -> {
            JSONObject catalog = catalog();
            List<DramaInfo> found = new ArrayList<>();
            for (Object vid : vidList) {
                JSONObject drama = findDrama(catalog, Integer.parseInt(String.valueOf(vid)));
                if (drama != null) found.add(info(drama));
            }
            return new Result<>(0, "", page(found, 1, Math.max(1, found.size())));
        });
    }

    public static void requestFeedListByTagIds(int page, int pageSize, Collection tagIds, Callback callback) {
        run(callback, () -> {
            List<DramaInfo> found = new ArrayList<>();
            JSONArray dramas = catalog().optJSONArray("dramas");
            for (int i = 0; dramas != null && i < dramas.length(); i++) {
                DramaInfo info = info(dramas.getJSONObject(i));
                if (!inLanguage(dramas.getJSONObject(i))) continue;
                for (TagInfo tag : info.getTagInfos()) {
                    if (tagIds.contains(tag.getTagId())) { found.add(info); break; }
                }
            }
            return new Result<>(0, "", page(found, page, pageSize));
        });
    }

    public static void searchFeedList(String query, int type, int tagId, int sort, int page, int pageSize,
                                      Callback callback) {
        run(callback, () -> {
            String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            List<DramaInfo> found = new ArrayList<>();
            JSONArray dramas = catalog().optJSONArray("dramas");
            for (int i = 0; dramas != null && i < dramas.length(); i++) {
                JSONObject drama = dramas.getJSONObject(i);
                if (!inLanguage(drama)) continue;
                String text = (drama.optString("name") + "\n" + drama.optString("description")).toLowerCase(Locale.ROOT);
                if (text.contains(needle)) found.add(info(drama));
            }
            return new Result<>(0, "", page(found, page, pageSize));
        });
    }

    public static void requestReadProgress(int vid, int dramaNum) {
        if (appContext != null) prefs().edit().putInt("progress_" + vid, dramaNum).apply();
    }

    private interface Answer<T> {
        Result<T> get() throws Exception;
    }

    private static <T> void run(Callback<T> callback, Answer<T> answer) {
        worker.execute(() -> {
            Result<T> result;
            if (appContext == null || config == null) {
                result = new Result<>(CODE_FAIL, "request fail, sdk not initialized");
            } else {
                try {
                    result = answer.get();
                } catch (Exception e) {
                    result = new Result<>(CODE_FAIL, "request fail " + e.getMessage());
                }
            }
            Result<T> answerResult = result;
            if (callback != null) main.post(() -> callback.result(answerResult));
        });
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("jowosdk", Context.MODE_PRIVATE);
    }

    private static JSONObject catalog() throws Exception {
        File file = new File(new File(appContext.getFilesDir(), "jowosdk"), "catalog.json");
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static JSONObject findDrama(JSONObject catalog, int vid) throws Exception {
        JSONArray dramas = catalog.optJSONArray("dramas");
        for (int i = 0; dramas != null && i < dramas.length(); i++) {
            if (dramas.getJSONObject(i).optInt("vid") == vid) return dramas.getJSONObject(i);
        }
        return null;
    }

    private static boolean inLanguage(JSONObject drama) {
        String language = drama.optString("language");
        return contentLanguage.isEmpty() || language.isEmpty() || language.equalsIgnoreCase(contentLanguage);
    }

    private static DramaInfo info(JSONObject drama) throws Exception {
        DramaInfo info = new DramaInfo();
        fill(info, drama);
        return info;
    }

    private static void fill(DramaInfo info, JSONObject drama) throws Exception {
        info.setVid(drama.optInt("vid"));
        info.setName(drama.optString("name"));
        info.setDescription(drama.optString("description"));
        info.setCover(drama.optString("cover"));
        info.setCoverHor(drama.optString("coverHor"));
        info.setLanguage(drama.optString("language"));
        JSONArray episodes = drama.optJSONArray("episodes");
        info.setDramaCount(drama.optInt("dramaCount", episodes == null ? 0 : episodes.length()));
        info.setIsDubbing(drama.optInt("isDubbing"));
        List<TagInfo> tags = new ArrayList<>();
        JSONArray tagArray = drama.optJSONArray("tagInfos");
        for (int i = 0; tagArray != null && i < tagArray.length(); i++) {
            JSONObject tag = tagArray.getJSONObject(i);
            tags.add(new TagInfo(tag.optInt("tagId"), tag.optString("tagLanguage"), tag.optString("tagName"),
                    tag.optInt("typeId")));
        }
        info.setTagInfos(tags);
    }

    private static PageResult<DramaInfo> page(List<DramaInfo> all, int page, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.min(all.size(), Math.max(0, page - 1) * size);
        int to = Math.min(all.size(), from + size);
        PageResult<DramaInfo> result = new PageResult<>();
        result.setTotalCount(all.size());
        result.setList(new ArrayList<>(all.subList(from, to)));
        result.setHasNext(to < all.size());
        return result;
    }
}

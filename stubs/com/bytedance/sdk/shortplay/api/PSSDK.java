// Stand-in for the BytePlus ShortPlay SDK (com.bytedance.sdk.shortplay.api.PSSDK), which no registry
// serves. init checks that the licence file named by licenseAssertPath is among the app's assets and
// refuses otherwise (no licence server answers here). Feed requests are served from the catalogue
// given to it on this device, the JSON file <files dir>/pssdk/catalog.json, shaped as
//   {"shortPlays": [{"id", "title", "desc", "coverImage", "language", "popularity", "createTime",
//                    "collectedCount", "categories": [{"id", "name"}], "tags": [tagId, ...],
//                    "episodes": [{"index", "title", "playUrl", "duration"}]}]}
// Requests run on a worker thread and answer on the main thread.
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PSSDK {
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_LICENSE = -2;
    public static final int ERROR_REQUEST = -3;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile Context appContext;
    private static volatile boolean initialized;
    private static volatile boolean eligibleAudience;
    private static volatile List<String> contentLanguages = new ArrayList<>();

    private PSSDK() {}

    public static final class Config {
        final String appId;
        final String vodAppId;
        final String securityKey;
        final String licenseAssertPath;

        Config(Builder b) {
            appId = b.appId;
            vodAppId = b.vodAppId;
            securityKey = b.securityKey;
            licenseAssertPath = b.licenseAssertPath;
        }

        public static final class Builder {
            String appId = "";
            String vodAppId = "";
            String securityKey = "";
            String licenseAssertPath = "";

            public Builder appId(String value) { appId = value; return this; }
            public Builder vodAppId(String value) { vodAppId = value; return this; }
            public Builder securityKey(String value) { securityKey = value; return this; }
            public Builder licenseAssertPath(String value) { licenseAssertPath = value; return this; }
            public Config build() { return new Config(this); }
        }
    }

    public static class ErrorInfo {
        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return code + " " + msg;
        }
    }

    public static class FeedListLoadResult {
        public final List<ShortPlay> dataList;
        public final boolean hasMore;

        public FeedListLoadResult(List<ShortPlay> dataList, boolean hasMore) {
            this.dataList = dataList;
            this.hasMore = hasMore;
        }
    }

    public static class VideoPlayInfo {
        public final Resolution[] supportResolutions;
        public final Resolution currentResolution;

        public VideoPlayInfo(Resolution[] supportResolutions, Resolution currentResolution) {
            this.supportResolutions = supportResolutions;
            this.currentResolution = currentResolution;
        }
    }

    public static class StatusExtraInfo {
    }

    public enum ControlViewType { CUSTOM, Loading, ERROR_PAGE, Collect }

    public enum ControlStatus { Normal, Selected }

    public interface PSSDKInitListener {
        void onInitFinished(boolean success, ErrorInfo errorInfo);
    }

    public interface FeedListResultListener {
        void onFail(ErrorInfo errorInfo);

        void onSuccess(FeedListLoadResult result);
    }

    public interface ActionResultListener {
        void onSuccess();

        void onFail(ErrorInfo errorInfo);
    }

    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked();
    }

    public interface IControlView {
        ControlViewType getControlViewType();

        void bindItemData(ShortPlayFragment fragment, ShortPlay shortPlay, int index);
    }

    public interface IControlLoadingView extends IControlView {
        void startAnimating();

        void stopAnimating();
    }

    public interface IControlStatusView extends IControlView {
        ControlStatus getCurrentStatus(ShortPlay shortPlay, int index);

        ControlStatus onClicked(ShortPlay shortPlay, int index, ControlStatus currentStatus);

        void setCurrentStatus(ShortPlay shortPlay, int index, ControlStatus status, StatusExtraInfo extraInfo);
    }

    public interface IClickInterceptor {
        boolean onInterceptClick();
    }

    public interface DrawAdProvider {
        void onPrepareAd();

        View onObtainAdView(int index, int position);

        void onDestroy();
    }

    /** Gives the pager positions of ad pages and the provider of their views. */
    public abstract static class AdCustomProvider {
        public abstract List<Integer> getDetailDrawAdPositions();

        public abstract DrawAdProvider createDetailDrawAdProvider();
    }

    public interface ShortPlayDetailPageListener {
        enum ItemType { VIDEO, AD }

        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener listener);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        void onItemSelected(int position, ItemType itemType, int index);

        List<View> onObtainPlayerControlViews();

        void onOverScroll(int direction);

        boolean onPlayFailed(ErrorInfo errorInfo);

        void onProgressChange(ShortPlay shortPlay, int index, int currentPosition, int duration);

        void onShortPlayPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo videoPlayInfo);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state);
    }

    /** What the detail page shows and how it starts. */
    public static class DetailPageConfig {
        public final boolean hideLeftTopCloseAndTitle;
        public final View.OnClickListener closeListener;
        public final boolean displayBottomExtraView;
        public final boolean displayProgressBar;
        public final int startPlayIndex;
        public final int startPlayAtTimeSeconds;
        public final int videoDisplayMode;
        public final List<Integer> hiddenTexts;
        public final ImageView.ScaleType coverImageScaleType;
        public final boolean playSingleItem;
        public final Drawable startPlayIconImage;
        public final IClickInterceptor videoClickInterceptor;
        public final long immersiveModeDelayMs;
        public final boolean autoPlayNext;
        public final AdCustomProvider adCustomProvider;
        public final int progressBarMarginToBottom;

        DetailPageConfig(Builder b) {
            hideLeftTopCloseAndTitle = b.hideLeftTopCloseAndTitle;
            closeListener = b.closeListener;
            displayBottomExtraView = b.displayBottomExtraView;
            displayProgressBar = b.displayProgressBar;
            startPlayIndex = b.startPlayIndex;
            startPlayAtTimeSeconds = b.startPlayAtTimeSeconds;
            videoDisplayMode = b.videoDisplayMode;
            hiddenTexts = b.hiddenTexts;
            coverImageScaleType = b.coverImageScaleType;
            playSingleItem = b.playSingleItem;
            startPlayIconImage = b.startPlayIconImage;
            videoClickInterceptor = b.videoClickInterceptor;
            immersiveModeDelayMs = b.immersiveModeDelayMs;
            autoPlayNext = b.autoPlayNext;
            adCustomProvider = b.adCustomProvider;
            progressBarMarginToBottom = b.progressBarMarginToBottom;
        }

        public static class Builder {
            boolean hideLeftTopCloseAndTitle;
            View.OnClickListener closeListener;
            boolean displayBottomExtraView = true;
            boolean displayProgressBar = true;
            int startPlayIndex = 1;
            int startPlayAtTimeSeconds;
            int videoDisplayMode;
            final List<Integer> hiddenTexts = new ArrayList<>();
            ImageView.ScaleType coverImageScaleType = ImageView.ScaleType.FIT_CENTER;
            boolean playSingleItem;
            Drawable startPlayIconImage;
            IClickInterceptor videoClickInterceptor;
            long immersiveModeDelayMs;
            boolean autoPlayNext;
            AdCustomProvider adCustomProvider;
            int progressBarMarginToBottom;

            public Builder hideLeftTopCloseAndTitle(boolean hide, View.OnClickListener listener) {
                hideLeftTopCloseAndTitle = hide;
                closeListener = listener;
                return this;
            }

            public Builder displayBottomExtraView(boolean display) { displayBottomExtraView = display; return this; }
            public Builder displayProgressBar(boolean display) { displayProgressBar = display; return this; }
            public Builder startPlayIndex(int index) { startPlayIndex = index; return this; }
            public Builder startPlayAtTimeSeconds(int seconds) { startPlayAtTimeSeconds = seconds; return this; }
            public Builder setVideoDisplayMode(int mode) { videoDisplayMode = mode; return this; }

            public Builder displayTextVisibility(int textType, boolean visible) {
                if (visible) hiddenTexts.remove(Integer.valueOf(textType));
                else if (!hiddenTexts.contains(textType)) hiddenTexts.add(textType);
                return this;
            }

            public Builder setCoverImageScaleType(ImageView.ScaleType scaleType) { coverImageScaleType = scaleType; return this; }
            public Builder playSingleItem(boolean single) { playSingleItem = single; return this; }
            public Builder startPlayIconImage(Drawable drawable) { startPlayIconImage = drawable; return this; }
            public Builder setVideoClickInterceptor(IClickInterceptor interceptor) { videoClickInterceptor = interceptor; return this; }
            public Builder enableImmersiveMode(long delayMs) { immersiveModeDelayMs = delayMs; return this; }
            public Builder enableAutoPlayNext(boolean enable) { autoPlayNext = enable; return this; }
            public Builder adCustomProvider(AdCustomProvider provider) { adCustomProvider = provider; return this; }
            public Builder progressBarMarginToBottom(int margin) { progressBarMarginToBottom = margin; return this; }
            public DetailPageConfig build() { return new DetailPageConfig(this); }
        }
    }

    public static void init(Context context, Config config, PSSDKInitListener listener) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        worker.execute(() -> {
            boolean licensed = false;
            String path = config == null ? null : config.licenseAssertPath;
            if (path != null && !path.isEmpty()) {
                try (InputStream ignored = appContext.getAssets().open(path)) {
                    licensed = true;
                } catch (Exception e) {
                    licensed = false;
                }
            }
            initialized = licensed;
            ErrorInfo error = licensed ? null : new ErrorInfo(ERROR_LICENSE, "license not found: " + path);
            boolean success = licensed;
            if (listener != null) main.post(() -> listener.onInitFinished(success, error));
        });
    }

    public static boolean hasInitialized() {
        return initialized;
    }

    public static void setEligibleAudience(boolean eligible) {
        eligibleAudience = eligible;
    }

    public static void setContentLanguages(List<String> languages) {
        contentLanguages = languages == null ? new ArrayList<>() : new ArrayList<>(languages);
    }

    public static List<String> getContentLanguages() {
        return new ArrayList<>(contentLanguages);
    }

    public static void requestFeedList(int page, int pageSize, FeedListResultListener listener) {
        query(page, pageSize, listener, null, null);
    }

    public static void requestPopularDrama(int page, int pageSize, FeedListResultListener listener) {
        query(page, pageSize, listener, null, (a, b) -> Long.compare(b.optLong("popularity"), a.optLong("popularity")));
    }

    public static void requestNewDrama(int page, int pageSize, FeedListResultListener listener) {
        query(page, pageSize, listener, null, (a, b) -> Long.compare(b.optLong("createTime"), a.optLong("createTime")));
    }

    public static void requestFeedListByCategoryIds(List<?> categoryIds, List<?> tagIds,
                                                    int page, int pageSize, FeedListResultListener listener) {
        query(page, pageSize, listener, item -> (categoryIds == null || anyId(item.optJSONArray("categories"), categoryIds, true))
                && (tagIds == null || anyId(item.optJSONArray("tags"), tagIds, false)), null);
    }

    public static void requestDramaByTag(long tagType, int tagId, int count, FeedListResultListener listener) {
        List<Integer> tags = Collections.singletonList(tagId);
        query(1, count, listener, item -> anyId(item.optJSONArray("tags"), tags, false), null);
    }

    public static void searchDrama(String keyword, boolean fuzzy, int page, int pageSize, FeedListResultListener listener) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        query(page, pageSize, listener, item -> {
            String title = item.optString("title").toLowerCase(Locale.ROOT);
            return fuzzy ? (title + "\n" + item.optString("desc").toLowerCase(Locale.ROOT)).contains(needle) : title.equals(needle);
        }, null);
    }

    private interface Filter {
        boolean accept(JSONObject item);
    }

    /** Ids are given as numbers or as their decimal text. */
    private static boolean anyId(JSONArray array, List<?> ids, boolean objects) {
        for (int i = 0; array != null && i < array.length(); i++) {
            long id = objects ? array.optJSONObject(i).optLong("id") : array.optLong(i);
            for (Object wanted : ids) {
                if (wanted != null && String.valueOf(id).equals(wanted instanceof Number
                        ? String.valueOf(((Number) wanted).longValue()) : wanted.toString().trim())) return true;
            }
        }
        return false;
    }

    private static void query(int page, int pageSize, FeedListResultListener listener, Filter filter,
                              Comparator<JSONObject> order) {
        worker.execute(() -> {
            Runnable answer;
            if (!initialized) {
                ErrorInfo error = new ErrorInfo(ERROR_NOT_INITIALIZED, "sdk not initialized");
                answer = () -> listener.onFail(error);
            } else {
                try {
                    List<JSONObject> found = new ArrayList<>();
                    JSONArray plays = catalog().optJSONArray("shortPlays");
                    for (int i = 0; plays != null && i < plays.length(); i++) {
                        JSONObject item = plays.getJSONObject(i);
                        String language = item.optString("language");
                        boolean inLanguage = contentLanguages.isEmpty() || language.isEmpty() || contentLanguages.contains(language);
                        if (inLanguage && (filter == null || filter.accept(item))) found.add(item);
                    }
                    if (order != null) Collections.sort(found, order);
                    int size = Math.max(1, pageSize);
                    int from = Math.min(found.size(), Math.max(0, page - 1) * size);
                    int to = Math.min(found.size(), from + size);
                    List<ShortPlay> result = new ArrayList<>();
                    for (JSONObject item : found.subList(from, to)) result.add(shortPlay(item));
                    FeedListLoadResult loadResult = new FeedListLoadResult(result, to < found.size());
                    answer = () -> listener.onSuccess(loadResult);
                } catch (Exception e) {
                    ErrorInfo error = new ErrorInfo(ERROR_REQUEST, String.valueOf(e.getMessage()));
                    answer = () -> listener.onFail(error);
                }
            }
            if (listener != null) main.post(answer);
        });
    }

    private static JSONObject catalog() throws Exception {
        File file = new File(new File(appContext.getFilesDir(), "pssdk"), "catalog.json");
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static ShortPlay shortPlay(JSONObject item) {
        ShortPlay play = new ShortPlay();
        play.id = item.optLong("id");
        play.title = item.optString("title");
        play.desc = item.optString("desc");
        play.coverImage = item.optString("coverImage");
        play.language = item.optString("language");
        play.collectedCount = item.optLong("collectedCount");
        JSONArray categories = item.optJSONArray("categories");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            play.categories.add(new ShortPlay.ShortPlayCategory(category.optLong("id"), category.optString("name")));
        }
        JSONArray episodes = item.optJSONArray("episodes");
        for (int i = 0; episodes != null && i < episodes.length(); i++) {
            JSONObject episode = episodes.optJSONObject(i);
            play.episodes.add(new EpisodeData(episode.optInt("index", i + 1), episode.optString("title"),
                    episode.optString("playUrl"), episode.optInt("duration")));
        }
        play.total = item.optInt("total", play.episodes.size());
        return play;
    }
}

/*
 * Pairs an episode's info with a video model parsed from the episode's JSON, and tells callers
 * whether that cached entry can still be used.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import com.ss.ttvideoengine.model.BareVideoModel;

import org.json.JSONArray;

public final class CachedVideoInfo {
    public boolean isPlayable;
    public boolean isReady;
    public VideoInfo2 model;
    public final ParcelableRecord2 provider;
    public EpisodeInfo videoInfo;

    static {
        StringDecoder.xorDecode(new byte[]{}, VideoKeyBytes.key);
    }

    public CachedVideoInfo(ParcelableRecord2 parcelableRecord2, EpisodeInfo episodeInfo) {
        this.provider = parcelableRecord2;
        this.videoInfo = episodeInfo;
        // Parsing runs only when JSON is present. Any exception is swallowed and leaves model
        // null, which makes isValid return false.
        if (episodeInfo.videoModelJson != null) {
            try {
                this.model = VideoEngineHelper.parseVideoModel(episodeInfo.videoId, new JSONArray(episodeInfo.videoModelJson));
            } catch (Exception ignored) {
            }
        }
    }

    public final boolean isValid() {
        VideoInfo2 model = this.model;
        if (model != null && (BareVideoModel) model.bareVideoModel != null && !TextUtils.isEmpty(this.videoInfo.videoId)) {
            long expiresAt = this.videoInfo.expiresAt;
            // A non-positive expiresAt means no expiry. Otherwise it must be later than the
            // current epoch milliseconds, so 0 passes and a time one millisecond ago fails.
            if (expiresAt <= 0 || expiresAt > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }
}

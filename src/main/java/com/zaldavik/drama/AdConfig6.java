/*
 * Holds the settings for one ad slot: an id, two optional SourceInfo sources, a network and
 * mediation mode, timeouts, flags, a synchronized extras map and a JSON blob. isUsingSecondary
 * chooses the active source. getPrimaryId, isFree, getSize, getUrl and getKey read from the
 * secondary source when it is active and from the primary otherwise, and each has a fixed fallback
 * when the primary is null. Custom writeObject and readObject carry the transient extraJson as a
 * string, so both must keep the same read and write order.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdConfig6 implements Serializable {
    private boolean skipEnabled;
    private int rank;
    private long timeoutMs;
    private boolean preloaded;
    private int source;
    public int priority;
    private int adType;
    private String placementId;
    private String token;
    public String adMarkup;
    private boolean loaded;
    private boolean offline;
    private int maxCacheSize = 204800;
    private int cacheLimit = 0;
    private int flags = 0;
    /**
     * -1.0f means no price was set; getPrice returns this field only when it holds some other
     * value.
     */
    protected float price = -1.0f;
    private int network = 0;
    private int mediationMode = 0;
    /**
     * The synchronized getExtra and putExtra lock on this instance around this map, but the field
     * is public, so direct access does not take that lock.
     */
    public final HashMap<String, Object> extras = new HashMap<>();
    /**
     * The load, show and fill timeouts each start at 10000 until their setters change them.
     */
    private int loadTimeout = 10000;
    private int showTimeout = 10000;
    private int fillTimeout = 10000;
    private int maxRetries = 0;
    public int index = 1;
    /**
     * Marked transient so default serialization skips it, and writeObject and readObject carry its
     * string form instead; starting as an empty object lets getPitayaCacheSize call optInt without
     * a null check.
     */
    private transient JSONObject extraJson = new JSONObject();
    private String adId;
    private SourceInfo primary;
    private SourceInfo secondary;

    /**
     * Either source may be null; the source-based getters check for that and fall back to a
     * default.
     */
    public AdConfig6(String adId, SourceInfo primary, SourceInfo secondary, int network, int mediationMode) {
        this.adId = adId;
        this.primary = primary;
        this.secondary = secondary;
        this.network = network;
        this.mediationMode = mediationMode;
    }

    /**
     * Gives the active source's id: the secondary's when isUsingSecondary is true, otherwise the
     * primary's, or 0 when the primary is null.
     */
    public int getPrimaryId() {
        if (isUsingSecondary()) {
            return this.secondary.getId();
        }
        SourceInfo sourceInfo = this.primary;
        if (sourceInfo != null) {
            return sourceInfo.getId();
        }
        return 0;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdId() {
        return this.adId;
    }

    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    /**
     * Type 2 counts as rewarded, and isTypeOneOrTwo also accepts 2, so a rewarded config passes
     * both checks.
     */
    public boolean isRewardedType() {
        return this.adType == 2;
    }

    public boolean isOffline() {
        return this.offline;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * optInt gives 0 when pitaya_cache_size is absent or cannot be read as a number.
     */
    public int getPitayaCacheSize() {
        return this.extraJson.optInt("pitaya_cache_size", 0);
    }

    public boolean isTypeOneOrTwo() {
        int type = this.adType;
        return type == 1 || type == 2;
    }

    public synchronized Object getExtra(String key) {
        return this.extras.get(key);
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setFillTimeout(int fillTimeout) {
        this.fillTimeout = fillTimeout;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
    }

    public void setShowTimeout(int showTimeout) {
        this.showTimeout = showTimeout;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public synchronized void putExtra(String key, Object value) {
        this.extras.put(key, value);
    }

    /**
     * True when the active source's price equals 0, and also true when the secondary is not in use
     * and the primary is null.
     */
    public boolean isFree() {
        if (isUsingSecondary()) {
            return this.secondary.price == 0;
        }
        SourceInfo sourceInfo = this.primary;
        if (sourceInfo != null) {
            return sourceInfo.price == 0;
        }
        return true;
    }

    /**
     * The active source's size, or 0 when the secondary is not in use and the primary is null.
     */
    public long getSize() {
        if (isUsingSecondary()) {
            return this.secondary.size;
        }
        SourceInfo sourceInfo = this.primary;
        if (sourceInfo != null) {
            return sourceInfo.size;
        }
        return 0L;
    }

    public int getSource() {
        return this.source;
    }

    /**
     * An explicitly set price wins; on every other path the result is -1.0f, so callers should
     * read -1.0f as no price.
     */
    public float getPrice() {
        float currentPrice = this.price;
        if (currentPrice != -1.0f) {
            return currentPrice;
        }
        if (isUsingSecondary()) {
            this.secondary.getClass();
            return -1.0f;
        }
        SourceInfo sourceInfo = this.primary;
        if (sourceInfo != null) {
            sourceInfo.getClass();
        }
        return -1.0f;
    }

    public int getNetwork() {
        return this.network;
    }

    public int getLoadTimeout() {
        return this.loadTimeout;
    }

    public boolean isSkipEnabled() {
        return this.skipEnabled;
    }

    public SourceInfo getSecondary() {
        return this.secondary;
    }

    /**
     * Null when no source applies; when the secondary is active its url is non-empty, because
     * isUsingSecondary requires that.
     */
    public String getUrl() {
        if (isUsingSecondary()) {
            return this.secondary.url;
        }
        SourceInfo sourceInfo = this.primary;
        if (sourceInfo != null) {
            return sourceInfo.url;
        }
        return null;
    }

    public boolean isPreloaded() {
        return this.preloaded;
    }

    public SourceInfo getPrimary() {
        return this.primary;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    // The secondary source is used only in mediation mode 1 when it has a URL
    public boolean isUsingSecondary() {
        if (this.mediationMode == 1) {
            SourceInfo sourceInfo = this.secondary;
            if (sourceInfo != null && !TextUtils.isEmpty(sourceInfo.url)) {
                // Mode 1 and a URL are not enough on their own: either configVersion must be 2 or
                // network must be 1, so mode 1 with a URL, version 1 and network 0 still returns
                // false.
                if (SdkConfigHolder.configVersion == 2) {
                    return true;
                }
                if (this.network == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null when the secondary is not in use and the primary is null.
     */
    public String getKey() {
        if (isUsingSecondary()) {
            return this.secondary.getKey();
        }
        SourceInfo sourceInfo = this.primary;
        if (sourceInfo != null) {
            return sourceInfo.getKey();
        }
        return null;
    }

    public int getFillTimeout() {
        return this.fillTimeout;
    }

    public long getTimeoutMs() {
        return this.timeoutMs;
    }

    public int getShowTimeout() {
        return this.showTimeout;
    }

    /**
     * Writes the default fields first and then extraJson as a string or null; readObject reads in
     * the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.extraJson != null ? this.extraJson.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // A null string and JSON that fails to parse both give an empty object, so extraJson is
        // non-null after a successful read.
        Object json = in.readObject();
        try {
            this.extraJson = json != null ? new JSONObject((String) json) : new JSONObject();
        } catch (JSONException e) {
            this.extraJson = new JSONObject();
        }
    }
}

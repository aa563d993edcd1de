/*
 * Connects cached episode data to the video engine. parseVideoModel turns a JSON array of stream
 * descriptions into a BareVideoModel, with a per-stream hash and resolution. initVideoCache
 * prepares a cache directory, builds engine options from AdSdkState.sdkConfig and passes them to
 * EngineHolder.init. createEngine picks a resolution and either reuses a registered engine or
 * builds a muted, looping one, returning null while EngineHolder.getEngine() is null.
 * configureEngine applies an entry's play info to an engine. HashCache holds the shared digest,
 * hex digits and cache directory.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.pandora.common.applog.AppLogWrapper;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SubDesInfoModel;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.BareVideoInfo;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.source.VideoModelSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VideoEngineHelper {
    /**
     * Decoded once when the class loads, then passed to Logger2 as the log key in configureEngine
     * and createEngine.
     */
    public static final String decodedKey;

    static {
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
        decodedKey = StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
    }

    public static VideoInfo2 parseVideoModel(String vid, JSONArray infos) {
        // An empty vid, a null array or an empty array yields null rather than an empty model.
        if (TextUtils.isEmpty(vid) || infos == null || infos.length() == 0) {
            return null;
        }
        BareVideoModel build;
        ArrayList videoInfos = new ArrayList();
        // Overwritten for each object entry, so the model's duration is whatever the last object
        // entry holds; optLong gives 0 when its key is absent.
        long duration = 0;
        for (int i = 0; i < infos.length(); i++) {
            // Entries that are not objects give null and are skipped without failing the whole
            // parse.
            JSONObject item = infos.optJSONObject(i);
            if (item != null) {
                duration = item.optLong(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
                String firstUrl = item.optString(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
                String secondUrl = item.optString(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
                // Both URLs are kept in order even when a key is missing, because optString
                // returns an empty string instead of null.
                String[] urls = new String[2];
                urls[0] = firstUrl;
                urls[1] = secondUrl;
                BareVideoInfo.Builder builder = new BareVideoInfo.Builder().spadea(item.optString(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes))).duration(duration).mediaType(VideoRef.TYPE_VIDEO).urls(Arrays.asList(urls));
                // The hash input is the two URLs combined by Helpers.concat, so streams with the
                // same URL pair get the same hash.
                String joined = Helpers.concat(firstUrl, secondUrl);
                String hashValue = "";
                try {
                    // The digest is created on first use and reset on later uses, so bytes from a
                    // previous item never feed into this hash.
                    MessageDigest current = HashCache.digest;
                    if (current == null) {
                        HashCache.digest = MessageDigest.getInstance(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
                    } else {
                        current.reset();
                    }
                    HashCache.digest.update(joined.getBytes(StandardCharsets.UTF_8));
                    byte[] hash = HashCache.digest.digest();
                    // hex-encode the digest
                    char[] hex = new char[hash.length * 2];
                    int pos = 0;
                    for (byte b : hash) {
                        // High nibble first: a byte 0xA5 gives the digits at index 10 and then
                        // index 5, so each byte produces two characters.
                        hex[pos++] = HashCache.hexDigits[(b & 0xff) >> 4];
                        hex[pos++] = HashCache.hexDigits[b & 0xf];
                    }
                    hashValue = new String(hex, 0, hash.length * 2);
                } catch (Exception unused) {
                    hashValue = "";
                }
                BareVideoInfo.Builder fileHash = builder.fileHash(hashValue);
                BareVideoInfo.Builder bitrate = fileHash.bitrate(item.optLong(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes)));
                String definition = item.optString(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
                // This is the default when the definition is missing or matches no known
                // resolution name.
                Resolution resolution = Resolution.ExtremelyHigh;
                if (!TextUtils.isEmpty(definition)) {
                    for (Resolution candidate : Resolution.getAllResolutions()) {
                        // Matching is case-insensitive against each resolution's video-type name,
                        // and the first match wins.
                        if (candidate.toString(VideoRef.TYPE_VIDEO).equalsIgnoreCase(definition)) {
                            resolution = candidate;
                            break;
                        }
                    }
                }
                videoInfos.add(bitrate.resolution(resolution).vWidth(item.optInt(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes))).vHeight(item.optInt(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes))).format(item.optString(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes))).codecType(item.optString(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes))).build());
            }
        }
        // If every entry was skipped, no model is built and the method returns null.
        if (videoInfos.isEmpty()) {
            build = null;
        } else {
            // The model is marked adaptive and uses the duration of the last object entry.
            build = new BareVideoModel.Builder().vid(vid).duration(duration).setVideoInfos(videoInfos).adaptive(true).build();
        }
        return build != null ? new VideoInfo2(build, duration) : null;
    }

    public static boolean hasPlayableUrl(CachedVideoInfo cachedVideoInfo) {
        // Play info must be non-empty; a null entry or a null videoInfo counts as not playable.
        return (cachedVideoInfo == null || cachedVideoInfo.videoInfo == null || TextUtils.isEmpty(cachedVideoInfo.videoInfo.playInfo)) ? false : true;
    }

    /**
     * Applies an entry's play info JSON to the engine: several fixed int options, a
     * SubDesInfoModel built from that JSON, and option 530 read from the first element of a
     * decoded array key, defaulting to 0.
     */
    public static void configureEngine(TTVideoEngine engine, CachedVideoInfo cachedVideoInfo) {
        String logKey = decodedKey;
        // A null engine or a null entry makes the call do nothing, and so does empty play info.
        if (!(engine == null || cachedVideoInfo == null)) {
            String playInfo = cachedVideoInfo.videoInfo.playInfo;
            if (!TextUtils.isEmpty(playInfo)) {
                try {
                    engine.setIntOption(534, 1);
                    engine.setIntOption(669, 1);
                    engine.setIntOption(162, 1);
                    // The play info is parsed twice, once for the model and once for the array
                    // below; malformed JSON jumps to the catch.
                    engine.setSubDesInfoModel(new SubDesInfoModel(new JSONObject(playInfo)));
                    engine.setIntOption(533, 1);
                    JSONArray optJSONArray = new JSONObject(playInfo).optJSONArray(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
                    int i = 0;
                    // Example: if the array is empty, or its first element is not an object or
                    // lacks the key, option 530 is set to 0.
                    if (!(optJSONArray == null || optJSONArray.length() <= 0 || optJSONArray.optJSONObject(0) == null)) {
                        i = optJSONArray.optJSONObject(0).optInt(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes), 0);
                    }
                    engine.setIntOption(530, i);
                    Logger2.delegate.setThreadLocalForAll(logKey);
                    StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
                    if (optJSONArray != null) {
                        optJSONArray.length();
                    }
                } catch (Exception e) {
                    Logger2.delegate.setThreadLocalForAll(logKey);
                    StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
                }
            }
        }
    }

    /**
     * Sets two global engine values, resolves a cache directory, and then builds engine options
     * that are handed to EngineHolder.init.
     */
    public static void initVideoCache(Context context) {
        SystemClock.elapsedRealtime();
        TTVideoEngine.setIntValue(1164, 1);
        TTVideoEngine.setIntValue(9016, 1);
        // The base directory is computed once into HashCache.cacheDir from the SDK's app context,
        // and later calls reuse it even when given a different context.
        if (HashCache.cacheDir == null && AdSdkState.appContext != null) {
            HashCache.cacheDir = new File(AdSdkState.appContext.getCacheDir(), StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
        }
        // Falls back to the passed context's cache directory only while HashCache.cacheDir is
        // still unset.
        File file = HashCache.cacheDir != null ? HashCache.cacheDir : context.getCacheDir();
        file = new File(file, StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
        // The result of mkdirs is ignored, so the path is passed on even if the directory could
        // not be created.
        if (!file.exists()) {
            file.mkdirs();
        }
        ReferrerHandler param = new ReferrerHandler(context);
        // The handler must hold the path and count before createCacheFactory runs below, because
        // the factory is built from that handler.
        param.data = file.getAbsolutePath();
        param.retryCount = 1073741824;
        // sdkConfig must already be set; if it is null, reading its fields below throws
        // NullPointerException.
        StringTuple stringTuple = AdSdkState.sdkConfig;
        EngineOptionsBuilder options = new EngineOptionsBuilder();
        options.context = context;
        options.appId = stringTuple.fourth;
        options.appName = StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
        options.tag = StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
        // The version is a decoded prefix followed by sdkConfig.first.
        options.version = StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes) + stringTuple.first;
        options.loader = new FetchCache();
        options.group = param.createCacheFactory();
        EngineHolder.init(options.build());
        if (!TextUtils.isEmpty(null)) {
            AppLogWrapper.getAppLogInstance().setUserUniqueID(null);
        }
        SystemClock.elapsedRealtime();
    }

    /**
     * Returns null when the holder has no engine, when the entry lacks a vid or a model, or when
     * no context is available. Otherwise it returns a muted engine for the entry, reused from
     * EngineRegistry unless forceNew is set.
     */
    public static TTVideoEngine createEngine(Context context, CachedVideoInfo cachedVideoInfo, boolean forceNew) {
        boolean engineMissing = EngineHolder.getEngine() == null;
        if (engineMissing) {
            DefaultLanguage.log(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
        }
        if (engineMissing) {
            return null;
        }
        VideoModelSource videoModelSource;
        // A source is built only when the entry has a non-empty vid and a parsed model.
        if (!(cachedVideoInfo == null || TextUtils.isEmpty(cachedVideoInfo.videoInfo.vid) || cachedVideoInfo.model == null)) {
            VideoModelSource.Builder builder = new VideoModelSource.Builder().setVid(cachedVideoInfo.videoInfo.vid)
                    .setVideoModel((BareVideoModel) cachedVideoInfo.model.model);
            VideoInfo2 videoInfo2 = cachedVideoInfo.model;
            Resolution resolution = null;
            Resolution[] supportResolutions;
            // The resolution stays null, and is passed to setResolution as null, when the model
            // reports no supported resolutions.
            if (videoInfo2 != null
                    && (supportResolutions = ((BareVideoModel) videoInfo2.model).getSupportResolutions()) != null
                    && supportResolutions.length > 0) {
                // keep the user's choice when it is supported, otherwise pick one from the playback settings
                Resolution userChoice = PremiumShortPlayDetailFragment.sUserChooseResolution;
                boolean supported = false;
                if (userChoice != null) {
                    for (Resolution candidate : supportResolutions) {
                        if (userChoice == candidate) {
                            supported = true;
                            break;
                        }
                    }
                }
                if (supported) {
                    resolution = userChoice;
                } else if (supportResolutions.length > 1) {
                    // The array is sorted in place with comparator mode 12, and the order it
                    // produces decides which index each strategy picks.
                    Arrays.sort(supportResolutions, new SortComparator2(12));
                    int strategy = PlaybackSettings.strategy;
                    if (strategy != 0) {
                        // Strategy 1 takes the first sorted entry, and any other nonzero strategy
                        // takes the last.
                        if (strategy == 1) {
                            resolution = supportResolutions[0];
                        } else {
                            resolution = supportResolutions[supportResolutions.length - 1];
                        }
                    } else {
                        int level = PlaybackSettings.preferredLevel;
                        // With strategy 0, level 5 picks index 1, and level 4 picks index 2 only
                        // when at least three resolutions exist. For example, two resolutions at
                        // level 4 fall through to the last entry, index 1.
                        if (level == 5) {
                            resolution = supportResolutions[1];
                        } else if (level == 4 && supportResolutions.length > 2) {
                            resolution = supportResolutions[2];
                        } else {
                            resolution = supportResolutions[supportResolutions.length - 1];
                        }
                    }
                } else {
                    // A single supported resolution is used whenever the user's choice does not
                    // match it.
                    resolution = supportResolutions[supportResolutions.length - 1];
                }
            }
            videoModelSource = builder.setResolution(resolution).build();
        } else {
            videoModelSource = null;
        }

        if (videoModelSource == null) {
            return null;
        }
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        Context engineContext;
        // Uses the application context when there is one and the given context otherwise; if both
        // are null the method logs and returns null.
        if (applicationContext != null) {
            engineContext = applicationContext;
        } else {
            engineContext = context;
        }
        if (engineContext == null) {
            DefaultLanguage.log(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
            return null;
        }
        String logKey = decodedKey;
        TTVideoEngine engine;
        if (!forceNew) {
            // The engine is removed from the registry rather than just read, so it is handed out
            // by this path at most once.
            engine = (TTVideoEngine) EngineRegistry.getEngines().remove(cachedVideoInfo.videoInfo.vid);
            Logger2.delegate.setThreadLocalForAll(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
            StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
            if (engine != null) {
                // A reused engine is muted again so it starts in the same state as a newly built
                // one.
                engine.setIsMute(true);
                Logger2.delegate.setThreadLocalForAll(logKey);
                StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
                hasPlayableUrl(cachedVideoInfo);
                return engine;
            }
        }
        if (!(applicationContext == null || applicationContext == context)) {
            StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
            String languageCode = DefaultLanguage.value;
            StringTuple stringTuple = AdSdkState.sdkConfig;
        }
        // A new engine loops, plays muted, and is fed the model source with the resolution chosen
        // above.
        engine = new TTVideoEngine(engineContext, 0);
        engine.setIntOption(21, 1);
        engine.setIntOption(602, 200);
        engine.setIntOption(5000, 1);
        engine.setIntOption(42078, 1);
        engine.setLooping(true);
        engine.setStrategySource(videoModelSource);
        engine.setTag(StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes));
        engine.setIsMute(true);
        Logger2.delegate.setThreadLocalForAll(logKey);
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.bytes);
        EpisodeInfo videoInfo = cachedVideoInfo.videoInfo;
        hasPlayableUrl(cachedVideoInfo);
        return engine;
    }
}

/*
 * Turns an episode's ExpirableResource into a Media3 MediaItem. parseSources reads the JSON array
 * in data.playInfoListJson into MediaMetadata2 sources. sortedQualities maps those sources to
 * distinct Resolution2 values. buildMediaItem uses the resource's url, or failing that picks the
 * source with the largest codec, then gathers subtitles and metadata. buildMediaItem also writes
 * back to the resource: it always sets url and, when it had to choose a source, also sets
 * timestamp.
 */
package com.zaldavik.drama;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MediaItems {
    /**
     * Returns the first argument that is neither null nor empty, scanning left to right. With none
     * found, or no arguments, it gives "" and never null. Example: (null, "", "a", "b") returns
     * "a".
     */
    public static String firstNonEmpty(String... values) {
        int length = values.length;
        int i = 0;
        String first;
        while (true) {
            if (i >= length) {
                first = null;
                break;
            }
            String it = values[i];
            if (it != null && it.length() != 0) {
                first = it;
                break;
            }
            i++;
        }
        return first == null ? "" : first;
    }

    /**
     * Returns an empty list when the JSON is null, blank or not a valid array, because any parse
     * exception is caught. Order follows the array.
     */
    public static List<MediaMetadata2> parseSources(ExpirableResource expirableResource) {
        String it = expirableResource.data.playInfoListJson;
        if (it != null) {
            if (StringsKt.isBlank(it)) {
                it = null;
            }
            if (it == null) {
                return CollectionsKt.emptyList();
            }
            try {
                JSONArray array = new JSONArray(it);
                Iterable<Integer> indices = RangesKt.until(0, array.length());
                List<MediaMetadata2> sources = new ArrayList<>();
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    // Elements that are not JSON objects yield null and are skipped. Missing keys
                    // fall back to "" or 0, and the last two fields each take the first non-empty
                    // of two keys.
                    JSONObject object = array.optJSONObject(index);
                    MediaMetadata2 quality = object == null ? null : new MediaMetadata2(object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), ""), object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), ""), object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), ""), object.optLong(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), 0L), object.optInt(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), 0), object.optInt(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), 0), object.optLong(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), 0L), object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), ""), object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY), ""), firstNonEmpty(object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY)), object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY))), firstNonEmpty(object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY)), object.optString(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY))));
                    if (quality != null) {
                        sources.add(quality);
                    }
                }
                return sources;
            } catch (Exception e) {
                return CollectionsKt.emptyList();
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Maps every parsed source to one Resolution2, drops Undefine, removes duplicates keeping the
     * first occurrence, and sorts with SortComparator2(9).
     */
    public static List<Resolution2> sortedQualities(ExpirableResource expirableResource) {
        Iterable<MediaMetadata2> sources = parseSources(expirableResource);
        List<Resolution2> qualities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
        for (MediaMetadata2 it : sources) {
            String key = it.mimeType;
            Resolution2 qualityType;
            // A null or empty mimeType, or "auto" in any letter case, maps to Auto. Otherwise the
            // first Resolution2 whose key matches, ignoring case, is used.
            if (key != null && key.length() != 0) {
                if (!kotlin.text.StringsKt.equals(key, "auto", true)) {
                    qualityType = null;
                    for (Object candidate : Resolution2.getEntries()) {
                        if (kotlin.text.StringsKt.equals(((Resolution2) candidate).key, key, true)) {
                            qualityType = (Resolution2) candidate;
                            break;
                        }
                    }
                    // unknown keys fall back to the highest quality
                    if (qualityType == null) {
                        qualityType = Resolution2.ExtremelyHigh;
                    }
                } else {
                    qualityType = Resolution2.Auto;
                }
            } else {
                qualityType = Resolution2.Auto;
            }
            qualities.add(qualityType);
        }
        List<Resolution2> filtered = new ArrayList<>();
        for (Resolution2 element : qualities) {
            if (element != Resolution2.Undefine) {
                filtered.add(element);
            }
        }
        // Example: mimeType values "" and "AUTO" both become Auto and collapse into a single entry
        // before sorting.
        return CollectionsKt.sortedWith(CollectionsKt.distinct(filtered), new SortComparator2(9));
    }

    /**
     * Returns null when the resource has no url and no source offers a non-empty playUrl.
     * Otherwise the item plays that URL with resource, source and caller subtitles, in that order.
     */
    public static MediaItem buildMediaItem(ExpirableResource expirableResource, List<SubtitleConfig> list) {
        String url = expirableResource.url;
        // A preset url skips source selection entirely and leaves timestamp unchanged.
        if (url == null) {
            List<MediaMetadata2> qualities = parseSources(expirableResource);
            if (!qualities.isEmpty()) {
                // timestamp is taken from the first source, even when a different source is chosen
                // below, and later becomes the duration.
                expirableResource.timestamp = CollectionsKt.first(qualities).payInfoJson;
                Iterator<MediaMetadata2> it = qualities.iterator();
                MediaMetadata2 next;
                if (!it.hasNext()) {
                    next = null;
                } else {
                    // Keeps the first source with the strictly largest codec, so ties favour the
                    // earlier one. Example: codecs 2, 5, 5 pick the second source.
                    next = it.next();
                    if (it.hasNext()) {
                        int bestCodec = next.codec;
                        do {
                            MediaMetadata2 candidate = it.next();
                            int codec = candidate.codec;
                            if (bestCodec < codec) {
                                next = candidate;
                                bestCodec = codec;
                            }
                        } while (it.hasNext());
                    }
                }
                MediaMetadata2 bestSource = next;
                if (bestSource == null) {
                    bestSource = CollectionsKt.first(qualities);
                }
                // throws if the label is missing
                bestSource.label.length();
                // An empty playUrl counts as none, so the method returns null rather than build an
                // item with an empty URI.
                url = bestSource.playUrl;
                if (url.length() == 0) {
                    url = null;
                }
            } else {
                url = null;
            }
            if (url == null) {
                return null;
            }
        }
        // Writing the URL back means a later call on the same resource takes the preset-url path.
        expirableResource.url = url;
        ArrayList subtitles = new ArrayList();
        ShortPlayInfo playInfo = expirableResource.data;
        String subtitleUrl = playInfo.subtitleUrl;
        String language = playInfo.subtitleLanguage;
        // The resource-level subtitle is tried first. When subtitleLanguage is null, a fixed label
        // goes in the third argument, while the language argument stays null.
        SubtitleConfig mainSubtitle = SubtitleFactory.create(subtitleUrl, language, language == null ? StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY) : language);
        if (mainSubtitle != null) {
            subtitles.add(SubtitleFactory.toEntry(mainSubtitle));
        }
        // Sources are parsed again here, even on the preset-url path, so each source's subtitleUrl
        // can add a track. Empty URLs become null before SubtitleFactory.create, and only non-null
        // results are added.
        for (MediaMetadata2 source : parseSources(expirableResource)) {
            String sourceSubtitleUrl = source.subtitleUrl;
            if (sourceSubtitleUrl.length() == 0) {
                sourceSubtitleUrl = null;
            }
            SubtitleConfig sourceSubtitle = SubtitleFactory.create(sourceSubtitleUrl, null, null);
            if (sourceSubtitle != null) {
                subtitles.add(SubtitleFactory.toEntry(sourceSubtitle));
            }
        }
        // Caller-supplied subtitles are appended last, each built from its uri, mime type,
        // language and label. Each is given selection flag 1, which Media3 defines as
        // C.SELECTION_FLAG_DEFAULT.
        List<MediaItem.SubtitleConfiguration> configurations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SubtitleConfig subtitle : list) {
            MediaItem.SubtitleConfiguration.Builder subtitleBuilder = new MediaItem.SubtitleConfiguration.Builder(subtitle.uri);
            subtitleBuilder.setMimeType(subtitle.mimeType);
            subtitleBuilder.setLanguage(subtitle.language);
            subtitleBuilder.setLabel(subtitle.label);
            subtitleBuilder.setSelectionFlags(1);
            configurations.add(subtitleBuilder.build());
        }
        CollectionsKt.addAll(subtitles, configurations);
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        ShortPlay2 dramaInfo = expirableResource.config;
        metadataBuilder.setTitle(dramaInfo.getTitle()).setDisplayTitle(dramaInfo.getTitle());
        // The subtitle line is a fixed prefix followed by the episode index.
        metadataBuilder.setSubtitle(StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY) + expirableResource.data.index);
        metadataBuilder.setArtist(dramaInfo.getTitle()).setAlbumTitle(dramaInfo.getTitle());
        metadataBuilder.setArtworkUri(Uri.parse(dramaInfo.getCoverImage()));
        metadataBuilder.setDurationMs(expirableResource.timestamp);
        MediaMetadata mediaMetadata = metadataBuilder.build();
        MediaItem.Builder builder = new MediaItem.Builder();
        ShortPlayInfo idSource = expirableResource.data;
        String mediaId = idSource.title;
        // Uses the episode title as media id, or its index as text when the title is null.
        builder.setMediaId(mediaId == null ? String.valueOf(idSource.index) : mediaId);
        builder.setUri(Uri.parse(url));
        builder.setSubtitleConfigurations(ImmutableList.copyOf(subtitles));
        builder.setMediaMetadata(mediaMetadata);
        return builder.build();
    }
}

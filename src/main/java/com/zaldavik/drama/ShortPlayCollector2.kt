/*
 * Adapts one upstream flow into typed emissions for a downstream FlowCollector, choosing a
 * transformation by the integer mode fixed at construction. Most modes take a HashMap,
 * re-serialize it with JsonUtils into a JSONObject and build an ApiResult whose payload is created
 * reflectively from a JsonObjectFactory subclass. Parse failures become a fallback ApiResult
 * instead of failing the flow. Other modes turn Compose Size or Constraints into pixel bounds,
 * unwrap a successful ApiResult into a list, or pick one DramaSummary from a list, the local store
 * or a fetch. Each upstream value yields at most one downstream emit, made after the mode's work
 * finishes.
 */
package com.zaldavik.drama

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * mode is read on every emit and never changes, so one instance applies the same transformation to
 * every value; downstream receives whatever that transformation yields, including null.
 */
class ShortPlayCollector2(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    /**
     * This constructor fixes mode 14, so the collector emits a random element of each incoming
     * list.
     */
    constructor(downstream: FlowCollector<Any?>, source: RandomItemSource) : this(downstream, 14)

    /**
     * Modes 0 to 23 map to the branches below; any other value, negative ones included, falls to
     * the else branch and parses user info. In most branches the cast of value sits outside any
     * runCatching, so a value of the wrong type throws out of emit.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> emitParsedResult(value)
            1 -> emitSizeBounds(value)
            2 -> emitConstraintsBounds(value)
            3 -> emitParsedBannerInfo(value)
            4 -> emitParsedSearchInfo(value)
            5 -> emitParsedEpisodeInfo(value)
            6 -> emitParsedTagInfo(value)
            7 -> emitParsedPlayList(value)
            8 -> emitParsedEpisodeList(value)
            9 -> emitParsedRankInfo(value)
            10 -> emitParsedDramaInfo(value)
            11 -> emitParsedItemList(value)
            12 -> emitParsedList2(value)
            13 -> emitParsedCoverInfo(value)
            14 -> emitRandomItem(value)
            15 -> emitBestCandidate(value)
            16 -> emitFirstMatchingItem(value)
            17 -> emitParsedRecordList(value)
            18 -> emitParsedItemInfo(value)
            19 -> emitParsedPlayInfo(value)
            20 -> emitParsedEntryInfo(value)
            21 -> emitParsedSectionInfo(value)
            22 -> emitParsedPlayDetail(value)
            23 -> emitMappedItems(value)
            else -> emitParsedUserInfo(value)
        }
    }

    private suspend fun emitRandomItem(value: Any?) {
        val list = value as List<*>
        if (list.size > 1) {
            // Summary of the candidates, only used for debug output
            list.joinToString { it.toString() }
        }
        // Random selection throws NoSuchElementException on an empty list, so upstream must not
        // send one; a one-element list yields that element.
        downstream.emit(list.random(Random))
    }

    private suspend fun emitBestCandidate(value: Any?) {
        // A non-null incoming DramaSummary is passed through untouched; only null triggers the
        // store query for the current session key, the type filter and pickBest, and null is
        // emitted when nothing matches.
        val result = value as DramaSummary? ?: DramaJsonHelper.queryItems<DramaSummary>(
            DramaStore.dao(), DramaSession.currentKey()
        ).filter {
            it.type == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        }.let { pickBest(it) }
        downstream.emit(result)
    }

    // Prefers the first entry that is neither flagged nor counted, else the first entry
    private fun pickBest(items: List<DramaSummary>): DramaSummary? {
        val it = items.iterator()
        if (!it.hasNext()) return null
        var best = it.next()
        // Tier 0 means not flagged with a count of zero. The swap needs a strictly lower tier, so
        // ties keep the earlier entry: for [A flagged, B unflagged with count 0, C like B], A
        // starts at tier 1, B replaces it and C cannot replace B.
        var bestTier = if (best.flag.not() && best.count == 0) 0 else 1
        while (it.hasNext()) {
            val item = it.next()
            val tier = if (item.flag.not() && item.count == 0) 0 else 1
            if (bestTier > tier) {
                best = item
                bestTier = tier
            }
        }
        return best
    }

    private suspend fun emitSizeBounds(value: Any?) {
        val size = value as Size
        val targetSize = when {
            // Unspecified is tested first so it yields a zero target size instead of falling
            // through to no emit.
            size == Size.Unspecified -> Size2.ZERO
            // Both sides must be at least half a pixel; finite sides are rounded, so 100.4 by 50.6
            // becomes 100 by 51, and an infinite side becomes UnspecifiedDimension. A size like
            // 0.3 by 200 matches no branch and nothing is emitted.
            size.width >= 0.5 && size.height >= 0.5 -> Size2(
                if (size.width.isFinite()) PixelSize(size.width.roundToInt()) else UnspecifiedDimension,
                if (size.height.isFinite()) PixelSize(size.height.roundToInt()) else UnspecifiedDimension
            )
            else -> null
        }
        if (targetSize != null) {
            downstream.emit(targetSize)
        }
    }

    private suspend fun emitConstraintsBounds(value: Any?) {
        val constraints = value as Constraints
        // Zero-sized constraints give no target size
        val targetSize = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
            // An unbounded side becomes UnspecifiedDimension, so maxWidth 300 with unbounded
            // height gives PixelSize(300) by UnspecifiedDimension.
            Size2(
                if (constraints.hasBoundedWidth) PixelSize(constraints.maxWidth) else UnspecifiedDimension,
                if (constraints.hasBoundedHeight) PixelSize(constraints.maxHeight) else UnspecifiedDimension
            )
        } else null
        if (targetSize != null) {
            downstream.emit(targetSize)
        }
    }

    /**
     * Only the parse is wrapped in runCatching: a JSON or reflection failure becomes
     * ApiResult(null), while a non-HashMap value still throws from the cast. The single-object
     * modes below repeat this shape and differ only in payload class.
     */
    private suspend fun emitParsedResult(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedPlayInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedPlayDetail(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedPlayList(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedEpisodeList(value: Any?) {
        val map = value as HashMap<*, *>
        // A failed list parse yields an ApiResult wrapping an empty ArrayList, so the fallback
        // carries a list rather than null.
        val result = runCatching { parseListResult(map, EpisodeDto::class.java) }
            .getOrElse { ApiResult(arrayListOf<Any?>()) }
        downstream.emit(result)
    }

    private suspend fun emitParsedItemList(value: Any?) {
        val map = value as HashMap<*, *>
        val result = runCatching { parseListResult(map, JsonDataModel::class.java) }
            .getOrElse { ApiResult(arrayListOf<Any?>()) }
        downstream.emit(result)
    }

    private suspend fun emitParsedRecordList(value: Any?) {
        val map = value as HashMap<*, *>
        // Unlike the other parseResult modes, this one falls back to an ApiResult holding an empty
        // list, as the list modes do.
        val result = runCatching { parseResult(map, SectionConfig::class.java) }
            .getOrElse { ApiResult(arrayListOf<Any?>()) }
        downstream.emit(result)
    }

    private suspend fun emitParsedBannerInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, SectionConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedSearchInfo(value: Any?) {
        val map = value as HashMap<*, *>
        // SizeInsets must be a JsonObjectFactory with a no-argument constructor for parseResult to
        // produce a payload.
        downstream.emit(
            runCatching { parseResult(map, SizeInsets::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedEpisodeInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedTagInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, SectionConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedRankInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedCoverInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, CoverConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedUserInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedDramaInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedItemInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedEntryInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitParsedSectionInfo(value: Any?) {
        val map = value as HashMap<*, *>
        downstream.emit(
            runCatching { parseResult(map, ParsedConfig::class.java) }.getOrElse { ApiResult(null) }
        )
    }

    private suspend fun emitFirstMatchingItem(value: Any?) {
        val api = DefaultFetcher()
        // A non-null value skips the fetch; otherwise a new DefaultFetcher is called with 2, and
        // null is emitted when the payload is null or has no entry of the matching type.
        val info = value as DramaSummary? ?: api.fetchAndNotify(2).extractPayload()
            ?.firstOrNull { it.type == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) }
        downstream.emit(info)
    }

    private suspend fun emitMappedItems(value: Any?) {
        val plays = value as List<ShortPlay>?
        if (plays != null) {
            // Summaries are handed with the store's dao to DramaJsonHelper.runOnIoDispatcher
            // before the emit, so downstream gets the original ShortPlay list only after that call
            // returns; a null list skips this and is emitted as null.
            val items = plays.map { DramaSummary(it) }
            DramaJsonHelper.runOnIoDispatcher(DramaStore.dao(), items)
        }
        downstream.emit(plays)
    }

    private suspend fun emitParsedList2(value: Any?) {
        val result = value as ApiResult
        // A successful result with null data becomes an empty list and a failed one becomes null,
        // so downstream can tell failure from an empty success.
        val list = if (result.isSuccess) {
            result.data as List<*>? ?: emptyList<Any?>()
        } else null
        downstream.emit(list)
    }

    /**
     * The nested payload is read from the original map, not the JSONObject. Top-level fields come
     * from the re-serialized JSONObject through optString and optLong, so a missing field gives a
     * default instead of throwing.
     */
    private fun parseResult(map: HashMap<*, *>, dataClass: Class<out JsonObjectFactory>): ApiResult {
        val json = JsonUtils.toJson(map)
        val obj = JSONObject(json)
        val dataMap = map[StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)]
        // A missing or non-map payload leaves templateInfo null rather than failing the parse;
        // otherwise a fresh dataClass instance runs create on the payload's JSON and its return
        // value is kept.
        val templateInfo = if (dataMap is Map<*, *>) {
            val parsed = dataClass.getDeclaredConstructor()
                .newInstance() as JsonObjectFactory
            parsed.create(JSONObject(JsonUtils.toJson(dataMap))) as JsonObjectFactory
        } else null

        val f1 = obj.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val f3 = obj.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val f7 = obj.optLong(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val f5 = obj.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        // The long is read third but passed fourth, so reordering these arguments would misassign
        // fields.
        return ApiResult(f1, f3, f5, f7, templateInfo)
    }

    private fun parseListResult(map: HashMap<*, *>, itemClass: Class<out JsonObjectFactory>): ApiResult {
        val json = JsonUtils.toJson(map)
        val obj = JSONObject(json)
        // If the key is absent or its value is not a List, this cast throws, and the calling mode
        // turns that into its empty-list fallback.
        val rawList = map[StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)] as List<*>
        val list = mutableListOf<JsonObjectFactory>()
        rawList.forEach {
            // Each element gets its own instance from the no-argument constructor; the object
            // returned by create is stored, and output keeps input order.
            val item = itemClass.getDeclaredConstructor()
                .newInstance() as JsonObjectFactory
            list.add(item.create(JSONObject(it?.let { j -> JsonUtils.toJson(j) } ?: "")) as JsonObjectFactory)
        }
        val f2 = obj.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val f4 = obj.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val f7 = obj.optLong(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        val f9 = obj.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        // The field layout matches parseResult, with the long fourth and the parsed list as
        // payload.
        return ApiResult(f2, f4, f9, f7, list)
    }
}

/*
 * The stored entries the candidate modes pick from are the local database's dramas (their type is
 * the source type): whether the user follows them and how often they were picked already (the
 * status the sampler orders by).
 */
private val DramaSummary.flag: Boolean
    get() = hidden

/**
 * Any nonzero status puts an entry in pickBest's second tier, so negative values count the same as
 * positive ones.
 */
private val DramaSummary.count: Int
    get() = status

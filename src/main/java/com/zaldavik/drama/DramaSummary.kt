/*
 * Holds one drama's listing data and watch state, built from either a ShortPlay or a DramaInfo,
 * with the source's full record serialized as JSON in rawJson. Display values such as the cover,
 * title, description and episode count come from the class's own fields when they are set.
 * Otherwise they come from a record that the getCached methods parse lazily from rawJson, choosing
 * the target type by sourceType. The parsed records are cached in mutable fields; reload clears
 * them and parses again. copyWith rebuilds an instance with chosen listing fields replaced while
 * keeping identity and watch state, and the members at the end expose the same data under the
 * names the player pages read.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import j.drama.play.jowosdk.entity.DramaPlay
import j.drama.play.jowosdk.entity.response.DramaInfo

/**
 * Constructor properties fall into three groups: identity (sourceId, vid, language, rawJson,
 * sourceType); watch state that callers change in place (the var properties such as
 * currentEpisode, progress, seenAt, status and stage); and listing data. The listing fields
 * default to empty or zero, which makes the Final getters and countEpisodes fall back to the
 * parsed record.
 */
class DramaSummary(
    @JvmField
    val sourceId: String,
    val vid: Long,
    val language: String,
    val rawJson: String,
    var hidden: Boolean = false,
    val timestamp: Long = 0L,
    @JvmField
    var currentEpisode: Int = 1,
    @JvmField
    var progress: Int = 0,
    var seenAt: Long = 0L,
    var playMode: Int = 1,
    @JvmField
    var status: Int = 0,
    // 数据来源，对应 getSourceCode() 的 1/2/3
    val sourceType: String,
    val paid: Boolean = false,
    val dubbing: Int,
    val exclusive: Boolean = false,
    val coverUrl: String = "",
    val title: String = "",
    val description: String = "",
    val episodeTotal: Int = 0,
    val tags: List<Any> = emptyList(),
    val rank: Int = 0,
    val customTitle: String = "",
    val region: String = "",
    val tagline: String = "",
    val label: String = "",
    val weight: Int = 1,
    var stage: Int = 1,
    var stageCount: Int = 0,
    var tier: Int = 1,
    val version: Int = 0,
) {
    /** The episode index, position and length (ms) the player last reported, for the media notification. */
    var playIndex: Int = 0
    var playProgress: Int = 0
    var playDuration: Int = 0

    /** The delimited counts one is picked from at random (LazyInitializer kind 9); none are given. */
    var countList: String = ""

    /**
     * Built from a ShortPlay: the id comes from play.id and the whole object is serialized into
     * rawJson, so getCachedShortPlay can rebuild it later. Listing fields keep their empty
     * defaults, so coverUrlFinal and the other Final getters read them from that record. dubbing
     * is fixed at 0, so isDubbed is false.
     */
    constructor(play: ShortPlay) : this(
        sourceId = shortPlaySourceId(play),
        vid = play.id,
        language = play.language,
        rawJson = shortPlayToJson(play),
        sourceType = byteArrayOf().xorDecode(ByteKeys.key),
        dubbing = 0,
    )

    /**
     * Built from a DramaInfo: its Int vid is widened to Long and isDubbing is carried into
     * dubbing, so isDubbed is true only when that value is exactly 1.
     */
    constructor(info: DramaInfo) : this(
        sourceId = dramaInfoSourceId(info),
        vid = info.vid.toLong(),
        language = info.language,
        rawJson = dramaInfoToJson(info),
        sourceType = byteArrayOf().xorDecode(ByteKeys.key),
        dubbing = info.isDubbing,
    )

    /**
     * The three source markers that sourceLabel, getSourceCode, countEpisodes, reload and the
     * resolve methods compare sourceType against, always in this same when order.
     */
    companion object {
        // 数据来源标识
        val SHORT_PLAY_SOURCE = byteArrayOf().xorDecode(ByteKeys.key)

        val DRAMA_INFO_SOURCE = byteArrayOf().xorDecode(ByteKeys.key)

        val RECORD_SOURCE = byteArrayOf().xorDecode(ByteKeys.key)

        // Returns a new instance and leaves original untouched. sourceId, vid, sourceType, the
        // watch state, customTitle, region and label always come from original, as they stand at
        // the moment of the call; only the listed parameters can change. The cached records,
        // settings, play fields, countList and episodeList are not carried over, so the copy
        // parses rawJson again on first use.
        fun copyWith(
            original: DramaSummary,
            language: String = original.language,
            rawJson: String = original.rawJson,
            coverUrl: String = original.coverUrl,
            title: String = original.title,
            description: String = original.description,
            episodeTotal: Int = original.episodeTotal,
            tags: List<Any> = original.tags,
            rank: Int = original.rank,
            tagline: String = original.tagline,
            weight: Int = original.weight,
            stage: Int = original.stage,
            stageCount: Int = original.stageCount,
            tier: Int = original.tier,
            version: Int = original.version,
        ): DramaSummary {
            // Arguments are positional and must follow the primary constructor's parameter order
            // exactly; adding or reordering a parameter there shifts every value after it.
            return DramaSummary(
                original.sourceId,
                original.vid,
                language,
                rawJson,
                original.hidden,
                original.timestamp,
                original.currentEpisode,
                original.progress,
                original.seenAt,
                original.playMode,
                original.status,
                original.sourceType,
                original.paid,
                original.dubbing,
                original.exclusive,
                coverUrl,
                title,
                description,
                episodeTotal,
                tags,
                rank,
                original.customTitle,
                original.region,
                tagline,
                original.label,
                weight,
                stage,
                stageCount,
                tier,
                version,
            )
        }
    }

    /**
     * Returns coverUrl when it is non-empty; otherwise it uses resolveCover, which may parse
     * rawJson and throws for an unrecognised sourceType.
     */
    val coverUrlFinal: String
        get() {
            if (coverUrl.isNotEmpty()) return coverUrl
            return resolveCover()
        }

    val descriptionFinal: String
        get() {
            if (description.isNotEmpty()) return description
            return resolveDescription()
        }

    /**
     * customTitle wins only when it is set and isSameLanguage returns true for language and
     * region. If that check fails, a non-empty title comes next, and after that the parsed
     * record's title.
     */
    val titleFinal: String
        get() {
            if (customTitle.isNotEmpty() && isSameLanguage(language, region)) return customTitle
            if (title.isNotEmpty()) return title
            return resolveTitle()
        }

    fun isDubbed(): Boolean {
        return dubbing == 1
    }

    val hasTagline: Boolean
        get() = tagline.isNotBlank()

    // 当前集数超过总集数时会被修正为总集数
    fun getProgressText(): String {
        val totalEp = countEpisodes()
        // Side effect: for example, currentEpisode 12 with a total of 10 is written back as 10, so
        // both numbers in the text are 10 and the stored watch state changes too.
        if (currentEpisode > totalEp) {
            currentEpisode = totalEp
        }

        return "${byteArrayOf().xorDecode(ByteKeys.key)}$currentEpisode${byteArrayOf().xorDecode(ByteKeys.key)}$totalEp"
    }

    /**
     * Unlike the resolve methods, a sourceType matching none of the markers falls to a default
     * label instead of throwing.
     */
    val sourceLabel: String
        get() {
            return when (this.sourceType) {
                SHORT_PLAY_SOURCE -> byteArrayOf(94).xorDecode(ByteKeys.key)
                RECORD_SOURCE -> byteArrayOf(92).xorDecode(ByteKeys.key)
                DRAMA_INFO_SOURCE -> byteArrayOf(93).xorDecode(ByteKeys.key)
                else -> byteArrayOf(95).xorDecode(ByteKeys.key)
            }
        }

    /**
     * Returns 1, 2 or 3, matching the sourceType comment, and 0 for anything else; RECORD_SOURCE
     * yields 3 although it is tested before DRAMA_INFO_SOURCE.
     */
    fun getSourceCode(): Int {
        return when (this.sourceType) {
            SHORT_PLAY_SOURCE -> 1
            RECORD_SOURCE -> 3
            DRAMA_INFO_SOURCE -> 2
            else -> 0
        }
    }

    /**
     * For ShortPlay and DramaInfo sources, the parsed record's count is preferred over
     * episodeTotal, and episodeTotal is used only when the cached getter returns null.
     * Record-source dramas use stageCount when stage is 2: for example, stage 2 with stageCount 5
     * and episodeTotal 40 gives 5, and any other stage gives 40.
     */
    fun countEpisodes(): Int {
        val baseTotal = episodeTotal
        when (this.sourceType) {
            SHORT_PLAY_SOURCE -> {
                return this.getCachedShortPlay()?.total ?: baseTotal
            }

            RECORD_SOURCE -> {
                if (stage == 2) {
                    return stageCount
                }
                return baseTotal
            }

            DRAMA_INFO_SOURCE -> {
                return this.getCachedDramaInfo()?.dramaCount ?: baseTotal
            }

            else -> {
                return baseTotal
            }
        }
    }

    /**
     * Parsed-record caches filled by the getCached methods. Each cache is trusted only while its
     * key field (id, timestamp or vid) is nonzero; otherwise the next call parses again.
     */
    var cachedShortPlay: ShortPlay? = null

    var cachedDramaInfo: DramaInfo? = null

    var cachedRecord: ParcelableRecord2? = null

    /** The bonus popup's settings that [preloadCoroutine] keeps with this drama. */
    var settings: SettingsRecord? = null

    fun saveSettings(settings: SettingsRecord) {
        this.settings = settings
    }

    /** Drops the records parsed from [rawJson] and parses the one of this drama's source again. */
    fun reload() {
        cachedShortPlay = null
        cachedDramaInfo = null
        cachedRecord = null
        // Only the record for the current sourceType is parsed again right away; the other two
        // stay null until asked for.
        when (this.sourceType) {
            SHORT_PLAY_SOURCE -> getCachedShortPlay()
            RECORD_SOURCE -> getCachedRecord()
            DRAMA_INFO_SOURCE -> getCachedDramaInfo()
        }
    }

    /**
     * When rawJson is set, gson rebuilds the record from it; when rawJson is empty, the record is
     * built from this class's own fields. A record whose id is 0 is not reused, so every call
     * parses again.
     */
    internal fun getCachedShortPlay(): ShortPlay? {
        val temp = cachedShortPlay
        if (temp != null && temp.id != 0L) {
            return temp
        }

        cachedShortPlay = if (rawJson.isNotEmpty()) {
            // Malformed rawJson makes gson throw, and the exception reaches every caller,
            // including the Final getters and countEpisodes.
            gson.fromJson(rawJson, ShortPlay::class.java)
        } else {
            ShortPlay(vid, title, episodeTotal, 1, description, coverUrl, language)
        }
        return cachedShortPlay
    }

    /** The record the premium player plays ([getCachedRecord]), under the name its loaders read. */
    val cachedMeta: ParcelableRecord2? get() = getCachedRecord()

    /**
     * Follows the same pattern, keyed on timestamp. The fallback takes its count from
     * countEpisodes, which for RECORD_SOURCE reads stage and stageCount and never calls back here,
     * so there is no recursion.
     */
    internal fun getCachedRecord(): ParcelableRecord2? {
        val temp = cachedRecord
        if (temp != null && temp.timestamp != 0L) {
            return temp
        }

        cachedRecord = if (rawJson.isNotEmpty()) {
            gson.fromJson(rawJson, ParcelableRecord2::class.java)
        } else {
            ParcelableRecord2(title, countEpisodes(), vid, description, coverUrl, language)
        }
        return cachedRecord
    }

    /**
     * Keyed on vid. The fallback narrows the Long vid with toInt, so a vid outside the Int range
     * wraps around, and DramaInfo is filled through setters rather than a constructor.
     */
    internal fun getCachedDramaInfo(): DramaInfo? {
        val temp = cachedDramaInfo
        if (temp != null && temp.vid != 0) {
            return cachedDramaInfo
        }

        cachedDramaInfo = if (rawJson.isNotEmpty()) {
            gson.fromJson(rawJson, DramaInfo::class.java)
        } else {
            DramaInfo().apply {
                setVid(this@DramaSummary.vid.toInt())
                setName(this@DramaSummary.title)
                setDescription(this@DramaSummary.description)
                setDramaCount(this@DramaSummary.episodeTotal)
                setLanguage(this@DramaSummary.language)
                setCover(this@DramaSummary.coverUrl)
            }
        }
        return cachedDramaInfo
    }

    /**
     * Reads the cover from the record of this drama's source. A null record or null field gives an
     * empty string, and an unrecognised sourceType throws IllegalArgumentException with the value
     * appended.
     */
    fun resolveCover(): String {
        val coverFromSp = when (this.sourceType) {
            SHORT_PLAY_SOURCE -> getCachedShortPlay()?.coverImage
            RECORD_SOURCE -> getCachedRecord()?.description
            DRAMA_INFO_SOURCE -> getCachedDramaInfo()?.cover
            else -> {
                throw IllegalArgumentException("${byteArrayOf().xorDecode(ByteKeys.key)}$sourceType")
            }
        }

        return coverFromSp ?: ""
    }

    /**
     * Follows the same lookup as resolveCover for the description: null becomes an empty string
     * and an unknown source throws.
     */
    fun resolveDescription(): String {
        val descriptionFromSp = when (this.sourceType) {
            SHORT_PLAY_SOURCE -> getCachedShortPlay()?.desc
            RECORD_SOURCE -> getCachedRecord()?.url
            DRAMA_INFO_SOURCE -> getCachedDramaInfo()?.description
            else -> {
                throw IllegalArgumentException("${byteArrayOf().xorDecode(ByteKeys.key)}$sourceType")
            }
        }

        return descriptionFromSp ?: ""
    }

    /**
     * Reads the source record's title field, which is name on DramaInfo. It returns an empty
     * string on null and throws on an unknown source.
     */
    fun resolveTitle(): String {
        val titleFromSp = when (this.sourceType) {
            SHORT_PLAY_SOURCE -> getCachedShortPlay()?.title
            RECORD_SOURCE -> getCachedRecord()?.title
            DRAMA_INFO_SOURCE -> getCachedDramaInfo()?.name
            else -> {
                throw IllegalArgumentException("${byteArrayOf().xorDecode(ByteKeys.key)}$sourceType")
            }
        }

        return titleFromSp ?: ""
    }

    /**
     * Compares every constructor property, including mutable watch state, so equality and hashCode
     * change when currentEpisode, progress, status and similar fields are written. Such instances
     * should not sit in hash sets or serve as map keys while they change. The caches, settings,
     * play fields, countList and episodeList are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DramaSummary

        if (sourceId != other.sourceId) return false
        if (vid != other.vid) return false
        if (language != other.language) return false
        if (rawJson != other.rawJson) return false
        if (hidden != other.hidden) return false
        if (timestamp != other.timestamp) return false
        if (currentEpisode != other.currentEpisode) return false
        if (progress != other.progress) return false
        if (seenAt != other.seenAt) return false
        if (playMode != other.playMode) return false
        if (status != other.status) return false
        if (sourceType != other.sourceType) return false
        if (paid != other.paid) return false
        if (dubbing != other.dubbing) return false
        if (exclusive != other.exclusive) return false
        if (coverUrl != other.coverUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (episodeTotal != other.episodeTotal) return false
        if (tags != other.tags) return false
        if (rank != other.rank) return false
        if (customTitle != other.customTitle) return false
        if (region != other.region) return false
        if (tagline != other.tagline) return false
        if (label != other.label) return false
        if (weight != other.weight) return false
        if (stage != other.stage) return false
        if (stageCount != other.stageCount) return false
        if (tier != other.tier) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Must cover the same properties as equals; a property added to one must be added to the
     * other, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = sourceId.hashCode()
        result = 31 * result + vid.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + rawJson.hashCode()
        result = 31 * result + hidden.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + currentEpisode
        result = 31 * result + progress
        result = 31 * result + seenAt.hashCode()
        result = 31 * result + playMode
        result = 31 * result + status
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + paid.hashCode()
        result = 31 * result + dubbing
        result = 31 * result + exclusive.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + episodeTotal
        result = 31 * result + tags.hashCode()
        result = 31 * result + rank
        result = 31 * result + customTitle.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + tagline.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + weight
        result = 31 * result + stage
        result = 31 * result + stageCount
        result = 31 * result + tier
        result = 31 * result + version
        return result
    }

    /**
     * Appends every constructor property after its label, with rawJson in full, so the text can be
     * very long for records with large JSON.
     */
    override fun toString(): String {
        return buildString {
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(sourceId)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(vid)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(language)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(rawJson)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(hidden)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(timestamp)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(currentEpisode)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(progress)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(seenAt)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(playMode)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(status)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(sourceType)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(paid)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(dubbing)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(exclusive)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(coverUrl)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(title)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(description)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(episodeTotal)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(tags)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(rank)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(customTitle)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(region)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(tagline)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(label)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(weight)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(stage)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(stageCount)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(tier)
            append(byteArrayOf().xorDecode(ByteKeys.key)).append(version)
            append(')')
        }
    }

    /**
     * The identity hash from Any, computed once; unlike hashCode, it stays fixed while watch state
     * changes.
     */
    val lazyHash: Int by lazy {
        super.hashCode()
    }

    /** The drama's id ([sourceId]) and episode count ([countEpisodes]) under the names the players' pause steps read. */
    val shortId: String get() = sourceId
    val totalCollections: Int get() = countEpisodes()

    /** Player A's pause step: the drama goes into the watch history at the episode and position it stands on. */
    suspend fun followNoResult() {
        // Passes currentEpisode, progress and status as they stand; the call runs in the caller's
        // coroutine, and anything updateItem throws propagates.
        ContinuationHelper.updateItem(this, currentEpisode, progress, status)
    }

    /** The episode last watched (1-based, [currentEpisode]), as player D's page reads it (DramaPlayerFragment3.initPlayer). */
    val lastWatchIndex: Int? get() = currentEpisode

    /** The drama's playable episodes when a loader has put them here; player D's page then starts the last watched one. */
    var episodeList: List<DramaPlay>? = null

}

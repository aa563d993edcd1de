package com.zaldavik.drama

/*
 * AdWebBridge.buildAdRecord turns a server drama item (ParsedConfig) into a DramaSummary under a second set of
 * names. Its arguments follow DramaSummary's constructor order: the first five are sourceId, vid, language, rawJson
 * and sourceType (the 1/2/3 prefix), then the required dubbing, then the named fields in order. The item's
 * language is ParsedConfig.iconUrl (SearchController stores it as the drama language); the other item fields are
 * paired by type and order with the fields DramaSummary keeps.
 */

/** The item fields buildAdRecord reads, under its names. */
val ParsedConfig.coverUrl: String get() = iconUrl
val ParsedConfig.totalSeason: Int get() = priority
val ParsedConfig.intro: String get() = label
val ParsedConfig.episode: String get() = description
val ParsedConfig.totalSeries: Int get() = count
val ParsedConfig.leftSeries: Int get() = minValue
val ParsedConfig.reverseOrder: Int get() = marginTop
val ParsedConfig.reverseSeries: Int get() = marginBottom
val ParsedConfig.isNew: Int get() = paddingStart
val ParsedConfig.isHotStyle: Int get() = paddingEnd
val ParsedConfig.isHotRecommend: Int get() = flags

/** A DramaSummary from a server item, under the argument names of buildAdRecord (see above). */
fun DramaSummary(
    id: String, displayNum: Long, coverUrl: String, m3u8Url: String, orderLabel: String, totalSeason: Int,
    name: String, intro: String, episode: String, totalSeries: Int, tags: List<Any?>, leftSeries: Int,
    subtitle: String, videoUrl: String, reverseOrder: Int, reverseSeries: Int, isNew: Int, isHotStyle: Int,
    isHotRecommend: Int,
): DramaSummary = DramaSummary(
    sourceId = id, vid = displayNum, language = coverUrl, rawJson = m3u8Url, sourceType = orderLabel,
    dubbing = totalSeason, coverUrl = name, title = intro, description = episode, episodeTotal = totalSeries,
    tags = tags.filterNotNull(), rank = leftSeries, customTitle = subtitle, region = videoUrl,
    weight = reverseOrder, stage = reverseSeries, stageCount = isNew, tier = isHotStyle, version = isHotRecommend,
)

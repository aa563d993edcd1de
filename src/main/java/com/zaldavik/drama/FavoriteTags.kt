package com.zaldavik.drama

/**
 * The choices of the preferred-type page (Petroctru): the JOWO tags of the dramas the app holds in
 * [DramaCacheManager]'s lists, one row per tag id in the order first met (the saved choice is a list of these ids, as
 * JOWOSdk.requestFeedListByTagIds takes them), checked when [savedIds] holds the id. The tags carry no icon: each row
 * shows the same placeholder.
 */
fun DimensionUtils.buildFavoriteItems(savedIds: Set<Int>): List<CacheKey2> {
    val dramas = with(DramaCacheManager) {
        tagCache + categoryCache + recommendList + categoryDramas + typedList + tagList + fallbackItems
    }
    val tags = LinkedHashMap<Int, String>()
    for (drama in dramas) {
        for (tag in drama.getCachedDramaInfo()?.tagInfos.orEmpty()) {
            tags.putIfAbsent(tag.tagId, tag.tagName.orEmpty())
        }
    }
    return tags.map { (id, name) -> CacheKey2(id, name, R.drawable.favorite_tag_06).apply { selected = id in savedIds } }
}

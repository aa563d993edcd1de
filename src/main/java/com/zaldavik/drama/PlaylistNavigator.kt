package com.zaldavik.drama

/**
 * Returns the entry that follows the position stored under [prefixKey] (the first entry when the
 * stored position is out of range), optionally walking the list in reverse order, and stores the
 * new position. Returns null when access is not available.
 */
suspend fun nextItem(
    source: Any?,
    prefixKey: String,
    reverseOrder: Boolean,
    label: String,
    fetchLatest: suspend () -> List<DramaSummary>,
): DramaSummary? {
    if (!AppContextProvider.hasAnyAccess()) return null
    var items = fetchLatest()
    if (reverseOrder) {
        items = items.reversed()
    }
    val store = AppPreferences.playlist
    val currentIndex = (store.settings.read(0, prefixKey) as Number).toInt()
    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
    val size = items.size
    var nextIndex = 0
    if (currentIndex >= 0 && size > 0 && currentIndex < size) {
        nextIndex = (currentIndex + 1) % size
    }
    val target = items.getOrNull(nextIndex)
    StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
    store.settings.write(nextIndex, prefixKey)
    return target
}

/** Where [nextItem] keeps its positions: the user preferences file ([settings]). */
class PlaylistPositions(val settings: BaseConfig)

val AppPreferences.playlist: PlaylistPositions
    get() = PlaylistPositions(this)

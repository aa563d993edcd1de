package com.zaldavik.drama

import androidx.core.os.bundleOf

// The feed's player pages by the drama's source (KeyMapper.createFragment); the record source's page is
// AdWebBridge.newFragment (ShortPlayDetailFragment2), built the same way.

/** The page of a short-play drama: its player is set up for [item] before the page shows. */
fun AppContext.Companion.create(position: Int, startIndex: Int, item: DramaSummary): BaseBindingFragment<*> =
    DramaPlayerFragment5().apply {
        arguments = bundleOf(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key) to item.sourceId)
        setupPlayer(item, position, startIndex)
    }

/**
 * The page of a drama of the other sources: it loads the drama by its id, with the slot's extra argument
 * ([key], [value]) among its arguments ([episodeCount], the drama's episode count, is not read by the page).
 */
@Suppress("UNUSED_PARAMETER")
fun SdkBootstrap.Companion.createArgsFragment(
    item: DramaSummary,
    episodeCount: Int,
    key: String,
    value: String,
): BaseBindingFragment<*> = DramaPlayerFragment4().apply {
    arguments = bundleOf(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to item.sourceId, key to value)
}

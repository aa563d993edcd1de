package com.zaldavik.drama

/**
 * The key a ParcelableRecord2 drama's watch history is stored under (savePageCoroutine's name for it): the same prefixed
 * key SaveLambda saves the record's episodes under, from ShortPlayUtils.buildPrefixedName.
 */
val ParcelableRecord2.buildPlayHistoryId: String
    get() = ShortPlayUtils.buildPrefixedName(this)

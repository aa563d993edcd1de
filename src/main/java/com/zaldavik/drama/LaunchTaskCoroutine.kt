/*
 * Deletes the repository entry keyed by the drama's prefixed name.
 */
package com.zaldavik.drama

suspend fun launchTaskCoroutine(
    drama: ParcelableRecord2
) {
    val helper = AppContextProvider.getRepository()
    helper.deleteByKey(ShortPlayUtils.buildPrefixedName(drama))
}

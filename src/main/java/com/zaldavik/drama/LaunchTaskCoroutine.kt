package com.zaldavik.drama

private suspend fun launchTaskCoroutine(
    drama: ParcelableRecord2
) {
    val helper = AppContextProvider.getRepository()
    helper.deleteByKey(ShortPlayUtils.buildPrefixedName(drama))
}

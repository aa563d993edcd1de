package com.zaldavik.drama

private suspend fun launchTaskCoroutine(
    drama: ParcelableRecord2
) {
    val helper = DramaUtils.getRepository()
    helper.deleteByKey(ShortPlayUtils.buildPrefixedName(drama))
}

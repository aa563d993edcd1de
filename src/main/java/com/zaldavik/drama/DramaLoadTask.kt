package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

class DramaLoadTask(
    private val activity: DepstuffActivity,
    private val items: List<Any?>) {

    suspend fun run() {
        ReflectionUtils.showRecommendDialog(activity, items)
    }
}

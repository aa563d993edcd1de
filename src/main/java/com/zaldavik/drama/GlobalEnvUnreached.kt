package com.zaldavik.drama

/*
 * GlobalEnv.report moved here unchanged, out of the build: nothing in the app calls it, and it names an
 * ad-config report API the tree has nowhere (Authorizer.updateCount / Authorizer.send, ReportCallback).
 */
private object GlobalEnvUnreached {
    /**
     * 按当前场景上报广告配置，并在存在自定义配置时将其序列化后发送。
     */
    fun report(mediationConfig: MediationConfig) {
        val pageState = buildPageState(mediationConfig)
        val sceneId = pageState.items.firstOrNull() ?: 0
        Authorizer.updateCount(sceneId)

        val custom = mediationConfig.customConfig ?: return

        val payload = GsonProvider.GSON.toJson(custom)
        Authorizer.send(payload, ReportCallback(1))
    }
}

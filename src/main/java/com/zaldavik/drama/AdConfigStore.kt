/*
 * Holds the current ad configuration in memory and passes each new one on to preferences and to
 * registered callbacks. fetchFromServerSuspend pulls a map from the network service, builds an
 * AdConfig7 from one nested map entry, and yields null on any failure. applySuspend takes such a
 * result, stores it in keyChain, writes a flat map of its fields under cacheKey, hands its
 * auto-play strategy to AutoPlayController, and then calls plain listeners before suspend
 * observers. A null config changes nothing and notifies no one.
 */
package com.zaldavik.drama

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import org.json.JSONObject

object AdConfigStore {

    // 永久储存
    val cacheKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    // 每次缓存更新后依次调用
    val keyChainObservers =
        CopyOnWriteArrayList<suspend () -> Unit>()
    /**
     * Plain callbacks that receive the new config; all of them run before any observer.
     */
    val keyChainListener =
        CopyOnWriteArrayList<(AdConfig7) -> Unit>()

    // 缓存管理
    @Volatile
    var keyChain: AdConfig7? = null
        private set // 外部只能读，不能直接改

    @Volatile
    var keyChainJob: Job? = null

    /** 应用新的缓存并通知所有监听者和观察者 */
    suspend fun applySuspend(new: AdConfig7?) {
        // keyChain is replaced before anything is persisted, so if putPreference throws, the
        // in-memory config is already updated but no listener or observer is called.
        if (new != null) {
            keyChain = new

            // 持久化
            val closeAdButtonConfig = new.closeAdButtonConfig
            // The fields are copied into a HashMap keyed by snake_case names, with adIds and the
            // close-button settings nested as their own collections; the whole map goes through
            // CollectionSorter.indexOpen before it is stored.
            AppRuntimeUtils.putPreference(
                CollectionSorter.indexOpen(
                    hashMapOf(
                        "ad_ids" to CollectionSorter.indexOpen(new.adIds),
                        "country_cloaking_switch" to new.countryCloakingSwitch,
                        "country" to new.country,
                        "open_screen_type" to new.openScreenType,
                        "open_wait_time" to new.openWaitTime,
                        "close_ad_button_config" to hashMapOf(
                            "play_nat_config" to closeAdButtonConfig.playNatConfig,
                            "nav_nat1_config" to closeAdButtonConfig.navNat1Config,
                            "nav_nat2_config" to closeAdButtonConfig.navNat2Config,
                            "play_reels_nat_config" to closeAdButtonConfig.playReelsNatConfig,
                            "splash_nat_config" to closeAdButtonConfig.splashNatConfig,
                        ),
                        "switch_back_time" to new.switchBackTime,
                        "player_ads_start" to new.playerAdsStart,
                        "player_ads_interval" to new.playerAdsInterval,
                        "tab_insert_interval" to new.tabInsertInterval,
                        "pull_server_content_switch" to new.pullServerContentSwitch,
                        "display_home_page" to new.displayHomePage,
                        "guide_lang_btn_show_time" to new.guideLangBtnShowTime,
                        "guide_premium_btn_show_time" to new.guidePremiumBtnShowTime,
                        "guide_premium_next_top_probability" to new.guidePremiumNextTopProbability,
                        "premium_player_ads_start" to new.premiumPlayerAdsStart,
                        "premium_player_ads_interval" to new.premiumPlayerAdsInterval,
                        "premium_splash_ad_switch" to new.premiumSplashAdSwitch,
                        "insert_pool_probability" to new.insertPoolProbability,
                        "short_content_cache_switch" to new.shortContentCacheSwitch,
                        "short_content_cache_minutes" to new.shortContentCacheMinutes,
                        "premium_player_exo" to new.premiumPlayerExo,
                        "auto_play_strategy" to new.autoPlayStrategy,
                        "clk_sdk_switch" to new.clkSdkSwitch,
                    ),
                ),
                cacheKey,
            )

            // The strategy is pushed after persisting and before listeners run, so listeners that
            // query AutoPlayController already see the new strategy.
            applyAutoPlayStrategy(new)

            // Listeners run in registration order; an exception from one skips the remaining
            // listeners and all observers.
            for (listener in keyChainListener) {
                listener(new)
            }
        }
        // This second null check keeps observers from running when no config was given, so a null
        // argument makes the whole method a no-op.
        if (new == null) {
            return
        }
        for (observer in keyChainObservers) {
            observer()
        }
    }

    /** 把配置中的自动播放策略交给播放控制器 */
    fun applyAutoPlayStrategy(config: AdConfig7) {
        val before = AutoPlayController.currentState()
        // Overwrites the controller's strategy outright, without checking whether it differs from
        // the current one.
        AutoPlayController.strategy = config.autoPlayStrategy
        val after = AutoPlayController.currentState()
        Logger2.logger.withTag(AutoPlayController.TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        before.toString()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        after.toString()
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * 从服务器获取配置并解析，失败返回 null
     */
    suspend fun fetchFromServerSuspend(): AdConfig7? {
        // runCatching turns any failure into null: a network error, a response that is not a
        // HashMap (the cast throws), or a reflection or parsing error.
        return runCatching {
            // 1. 获取 HashMap
            val raw = AppReflectionUtils.networkService.fetchMap(
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            ) as HashMap<*, *>

            // 2. 直接把 HashMap 转成 JSONObject（原结构完全保留）
            val json = JSONObject(CollectionSorter.indexOpen(raw))

            // 3. 单独解析配置模型
            val data = raw[StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)]
            // A config is built only when the selected entry is a Map. In that case AdConfig7 is
            // created through its no-argument constructor, cast to JsonObjectFactory, and its
            // create method builds the returned instance from the entry's JSON. Any other entry
            // type gives null.
            val config: AdConfig7? =
                if (data is Map<*, *>) {
                    (AdConfig7::class.java.getDeclaredConstructor()
                        .newInstance() as JsonObjectFactory)
                        .create(JSONObject(CollectionSorter.indexOpen(data)))
                        as AdConfig7?
                } else {
                    null
                }

            json.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            json.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            json.optLong(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            json.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

            config
        }.getOrNull()
    }
}

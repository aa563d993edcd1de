package com.zaldavik.drama

import org.json.JSONArray
import org.json.JSONObject

/**
 * The startup settings the server sends (StartupTracker.getSettings), under the keys AdConfigStore
 * stores them with: the ad ids, the region and its switch, the splash ("open screen") type and
 * wait, the timings of the close buttons over native ads, the ad rules of the two players (free
 * episodes, then one ad per run of episodes), the tab ad interval, the guides' times and
 * probabilities, the content cache and the auto-play strategy. The players and screens read some
 * of them under other names, kept here as the same values.
 */
class AdConfig7(
    @JvmField val adIds: List<String> = emptyList(),
    @JvmField val countryCloakingSwitch: Int = 0,
    @JvmField val country: String = "",
    @JvmField val openScreenType: Int = 0,
    /** Seconds the splash screen waits at most. */
    @JvmField val openWaitTime: Int = 0,
    @JvmField val closeAdButtonConfig: CloseAdButtonConfig = CloseAdButtonConfig(),
    @JvmField val switchBackTime: Int = 0,
    /** Free episodes at the start of a drama in the short-play players. */
    @JvmField val playerAdsStart: Int = 3,
    /** Episodes one ad unlocks after the free ones. */
    @JvmField val playerAdsInterval: Int = 1,
    /** Seconds between the interstitials of tab switches. */
    @JvmField val tabInsertInterval: Int = 0,
    @JvmField val pullServerContentSwitch: Int = 0,
    @JvmField val displayHomePage: Int = 0,
    /** Seconds before the language guide's button shows. */
    @JvmField val guideLangBtnShowTime: Int = 0,
    @JvmField val guidePremiumBtnShowTime: Int = 0,
    /** Percent of the time the premium guide puts the next drama on top. */
    @JvmField val guidePremiumNextTopProbability: Int = 0,
    @JvmField val premiumPlayerAdsStart: Int = 3,
    @JvmField val premiumPlayerAdsInterval: Int = 1,
    @JvmField val premiumSplashAdSwitch: Int = 0,
    /** Percent of the time an item of the insert pool is used. */
    @JvmField val insertPoolProbability: Int = 0,
    @JvmField val shortContentCacheSwitch: Int = 0,
    @JvmField val shortContentCacheMinutes: Int = 0,
    @JvmField val premiumPlayerExo: Int = 0,
    @JvmField val autoPlayStrategy: Int = 0,
    @JvmField val clkSdkSwitch: Int = 0,
) : JsonObjectFactory {

    // The names the screens and players read these settings under.
    @JvmField val splashMode: Int = openScreenType
    @JvmField val splashTimeout: Int = openWaitTime
    @JvmField val tabSwitchAdInterval: Int = tabInsertInterval
    @JvmField val defaultTabStyle: Int = displayHomePage
    @JvmField val delaySeconds: Int = guideLangBtnShowTime
    @JvmField val percent: Int = guidePremiumNextTopProbability
    @JvmField val ratio: Int = insertPoolProbability
    @JvmField val regionCode: String = country
    @JvmField val primaryAdRule: Int = playerAdsStart
    @JvmField val secondaryAdRule: Int = playerAdsInterval
    @JvmField val adUnitId: Int = playerAdsStart
    @JvmField val placement: Int = playerAdsInterval
    @JvmField val mediaId: Int = premiumPlayerAdsStart
    @JvmField val slotId: Int = premiumPlayerAdsInterval
    @JvmField val config: CloseAdButtonConfig = closeAdButtonConfig
    @JvmField val adConfig: CloseAdButtonConfig = closeAdButtonConfig
    @JvmField val nativeAdConfig: CloseAdButtonConfig = closeAdButtonConfig
    @JvmField val tips: CloseAdButtonConfig = closeAdButtonConfig
    @JvmField val animations: CloseAdButtonConfig = closeAdButtonConfig

    // Read by StartupTracker.isEnabled and the start gate, but not among the keys the settings are
    // stored under, so they keep their defaults.
    @JvmField val enabledFlag: Int = 0
    @JvmField val startMode: Int = 0
    @JvmField val retryMode: Int = 0
    /** The cache lifetime of matching responses (PathUtils.cleanupPolicy): 1 turns it on; minutes (30 when 0). */
    @JvmField val resetDandD: Int = 0
    @JvmField val originalDd: Int = 0
    /** 1: the playback events carry the first of their two position tags (ProcessTraceHelper). */
    @JvmField val firstAppStartTrigger: Int = 0

    override fun create(json: JSONObject?): AdConfig7 {
        if (json == null) return this
        return AdConfig7(
            json.stringList("ad_ids") ?: adIds,
            json.optInt("country_cloaking_switch", countryCloakingSwitch),
            json.optString("country", country),
            json.optInt("open_screen_type", openScreenType),
            json.optInt("open_wait_time", openWaitTime),
            closeAdButtonConfig.create(json.optJSONObject("close_ad_button_config")),
            json.optInt("switch_back_time", switchBackTime),
            json.optInt("player_ads_start", playerAdsStart),
            json.optInt("player_ads_interval", playerAdsInterval),
            json.optInt("tab_insert_interval", tabInsertInterval),
            json.optInt("pull_server_content_switch", pullServerContentSwitch),
            json.optInt("display_home_page", displayHomePage),
            json.optInt("guide_lang_btn_show_time", guideLangBtnShowTime),
            json.optInt("guide_premium_btn_show_time", guidePremiumBtnShowTime),
            json.optInt("guide_premium_next_top_probability", guidePremiumNextTopProbability),
            json.optInt("premium_player_ads_start", premiumPlayerAdsStart),
            json.optInt("premium_player_ads_interval", premiumPlayerAdsInterval),
            json.optInt("premium_splash_ad_switch", premiumSplashAdSwitch),
            json.optInt("insert_pool_probability", insertPoolProbability),
            json.optInt("short_content_cache_switch", shortContentCacheSwitch),
            json.optInt("short_content_cache_minutes", shortContentCacheMinutes),
            json.optInt("premium_player_exo", premiumPlayerExo),
            json.optInt("auto_play_strategy", autoPlayStrategy),
            json.optInt("clk_sdk_switch", clkSdkSwitch),
        )
    }

    /**
     * The timings of the close buttons over native ads, each a list of numbers (seconds, then
     * percents of size): in the players (plain and with the scroll-on guide), in the two
     * navigation slots and on the splash screen.
     */
    class CloseAdButtonConfig(
        @JvmField val playNatConfig: List<Int> = emptyList(),
        @JvmField val navNat1Config: List<Int> = emptyList(),
        @JvmField val navNat2Config: List<Int> = emptyList(),
        @JvmField val playReelsNatConfig: List<Int> = emptyList(),
        @JvmField val splashNatConfig: List<Int> = emptyList(),
    ) {
        // The players pick the guide's timing under these names: with the scroll-on guide, or plain.
        @JvmField val overConfig: List<Int> = playReelsNatConfig
        @JvmField val primaryList: List<Int> = playReelsNatConfig
        @JvmField val primary: List<Int> = playReelsNatConfig
        @JvmField val defaultConfig: List<Int> = playNatConfig
        @JvmField val fallbackList: List<Int> = playNatConfig
        @JvmField val secondary: List<Int> = playNatConfig
        @JvmField val values: List<Int> = playNatConfig
        @JvmField val entries: List<Int> = playNatConfig
        @JvmField val primaryConfig: List<Int> = navNat1Config
        @JvmField val secondaryConfig: List<Int> = navNat2Config

        fun create(json: JSONObject?): CloseAdButtonConfig {
            if (json == null) return this
            return CloseAdButtonConfig(
                json.intList("play_nat_config") ?: playNatConfig,
                json.intList("nav_nat1_config") ?: navNat1Config,
                json.intList("nav_nat2_config") ?: navNat2Config,
                json.intList("play_reels_nat_config") ?: playReelsNatConfig,
                json.intList("splash_nat_config") ?: splashNatConfig,
            )
        }
    }

    private companion object {
        /** The array under [key], given as an array or as its JSON text. */
        fun JSONObject.array(key: String): JSONArray? =
            optJSONArray(key) ?: optString(key).takeIf { it.startsWith("[") }?.let { runCatching { JSONArray(it) }.getOrNull() }

        fun JSONObject.intList(key: String): List<Int>? = array(key)?.let { a -> List(a.length()) { a.optInt(it) } }

        fun JSONObject.stringList(key: String): List<String>? = array(key)?.let { a -> List(a.length()) { a.optString(it) } }
    }
}

package com.zaldavik.drama

import android.content.Intent

/*
 * The names the notification screens of the first commit use for [CacheUtil]'s members.
 */

/** [CacheUtil.getItemFromIntent]. */
fun CacheUtil.getEpisodeFromIntent(intent: Intent): ItemMeta? = getItemFromIntent(intent)

/** [CacheUtil.getContextFromIntent]. */
fun CacheUtil.getEventFromIntent(intent: Intent): CacheContext? = getContextFromIntent(intent)

/** [CacheUtil.appSettings]. */
fun CacheUtil.getAppSettings(): AdPresenter2 = appSettings

/** The busy-window slot [CacheUtil.getActiveTimeSlot] reports, under its names: [IndependentLimit] (key, label, upper limit). */
@Suppress("FunctionName")
fun CacheUtil.IndependentLimit(type: String, tag: String, endAt: Int): IndependentLimit =
    IndependentLimit(key = type, label = tag, upperLimit = endAt)

/** How many notifications the window allows. */
val NotificationHourlyWindowConfig.limit: Int
    get() = upperLimit

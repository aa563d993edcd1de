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

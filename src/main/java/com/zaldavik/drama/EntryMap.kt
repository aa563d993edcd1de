package com.zaldavik.drama

/**
 * The entry table of CacheRepository's default instance (its [CacheRepository.first]): the cache the ad-quality
 * reflection helpers (ReflectionFields, excluded: a copy of the SDK's internals that nothing calls) keep their
 * looked-up entries in. Nothing in the app reads it.
 */
typealias EntryMap = HashMap<Any?, Any?>

/*
 * Suspends while AppInitializer.fetchFromSources runs with typeSetA and a ValueKey built from both
 * arguments.
 */
package com.zaldavik.drama

suspend fun insertRecord(url: String, sdp: Long) = AppInitializer.fetchFromSources(url, FeatureConfigs.typeSetA, ValueKey(url, sdp))

package com.zaldavik.drama

suspend fun insertRecord(url: String, sdp: Long) = AppInitializer.instance.fetchFromSources(url, FeatureConfigs.typeSetA, ValueKey(url, sdp, false, 9))

package com.zaldavik.drama

// Never returns: the shared flow does not complete
internal suspend fun collectForever() = AudienceState.audienceFlow.collect(EventCollector.LOCALE_MODE)

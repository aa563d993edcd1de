package com.zaldavik.drama

internal suspend fun ShortPlayDetailFragment2.collectEvents() = detailViewModel.events.collect(FragmentEventCollector(this, 0))

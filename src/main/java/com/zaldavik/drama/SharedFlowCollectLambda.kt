package com.zaldavik.drama

internal suspend fun ActivityFragment.collectEvents() = detailViewModel.events.collect(FragmentEventCollector(this, 0))

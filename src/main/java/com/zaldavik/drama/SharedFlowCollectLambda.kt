package com.zaldavik.drama

import androidx.fragment.app.activityViewModels

/**
 * The page's commands of the activity's shared view model ([StateViewModel3.events]) go to the page's
 * [StateCollector2] (kind 0), as the other player pages collect them (SharedFlowCollector).
 */
internal suspend fun ShortPlayDetailFragment2.collectEvents(): Nothing = activityViewModels<StateViewModel3>().value.events.collect(StateCollector2(this, 0))

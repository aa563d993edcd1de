package com.zaldavik.drama

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

/** What [fragment] does with each page event of [viewModel] (LifecycleFlowCollector3); unknown, so it takes them and does nothing. */
class EventStateCollector(
    private val viewModel: EventReporter2,
    private val fragment: Fragment
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {}
}

package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the events of the detail page's view model to the page (kind 0): an [ErrorResult] goes to
 * [ShortPlayDetailFragment2.handleEvent], which reloads after a 10013 error.
 */
class FragmentEventCollector(
    private val fragment: ShortPlayDetailFragment2,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0 && value is ErrorResult) {
            fragment.handleEvent(value)
        }
    }
}

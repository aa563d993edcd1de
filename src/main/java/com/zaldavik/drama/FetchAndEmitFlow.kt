/*
 * Acts as a flow body: it requests one page starting at the loader's current start value and emits
 * the raw result exactly once to the collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class FetchAndEmitFlow(config: PageLoader) : suspend (FlowCollector<Any?>) -> Unit {
    private val config: PageLoader

    init {
        this.config = config
    }

    // 请求数据并交给收集者
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val fetchResult = StartupTracker.sendRequestWithoutExtra(
            3,
            CurrentUserId.resolveLanguage(),
            config.state.startValue,
            30
        )

        collector.emit(fetchResult)
    }
}

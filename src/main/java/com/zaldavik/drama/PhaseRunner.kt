package com.zaldavik.drama

/** The handlers a client's plugins launch, kept by the phase they run in. */
class PhaseRunner {
    @JvmField val handlers = LinkedHashMap<PhaseName, MutableList<PhaseHandler>>()

    fun launch(phase: PhaseName, handler: PhaseHandler) {
        handlers.getOrPut(phase) { ArrayList() }.add(handler)
    }

    @JvmField val interceptors = LinkedHashMap<PhaseName, MutableList<PhaseInterceptor>>()

    fun intercept(phase: PhaseName, interceptor: PhaseInterceptor) {
        interceptors.getOrPut(phase) { ArrayList() }.add(interceptor)
    }
}

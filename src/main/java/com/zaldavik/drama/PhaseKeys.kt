package com.zaldavik.drama

/** The phases of the HTTP client's pipelines that the plugins and the ad SDK glue intercept. */
object PhaseKeys {
    @JvmField val install = PhaseName("install")
    @JvmField val sendPhase = PhaseName("send")
    @JvmField val callPhase = PhaseName("call")
    @JvmField val receiveBefore = PhaseName("receiveBefore")
    @JvmField val receivePhase = PhaseName("receive")
    @JvmField val interceptPhase = PhaseName("intercept")
    @JvmField val MAIN = PhaseName("main")
    @JvmField val PRIMARY = PhaseName("primary")
}

package com.zaldavik.drama

/**
 * The tree's HTTP client: the owner of a plugin's builder ([TaskQueue2]), of its pipeline stages ([Lifecycle2]) and of the
 * suspending [load] its continuation (SPContinuation) re-enters.
 */
abstract class ConfigHolder6 {
    abstract suspend fun load(value: Any?): Any?

    /** Its pipeline of the handlers its plugins launch. */
    @JvmField val runner = ClientPipeline(PhaseKeys.MAIN)

    /** Its pipeline of the interceptors its plugins add. */
    @JvmField val marker = ClientPipeline(PhaseKeys.interceptPhase)

    /** The client's attributes (the installed plugins under PluginKeyHolder.key). */
    @JvmField val attributes = Attributes()

    /** The configuration the client is built from: its plugins' configuration blocks and installers. */
    @JvmField val registry = CallbackRegistry2()

    /** Its pipelines of responses received and of plugins installed. */
    @JvmField val receivePipeline = ClientPipeline(PhaseKeys.receiveBefore, PhaseKeys.receivePhase)
    @JvmField val installPipeline = ClientPipeline(PhaseKeys.install)

    /** Its pipelines of calls and of requests sent. */
    @JvmField val pipeline = ClientPipeline(PhaseKeys.callPhase)
    @JvmField val sendPipeline = ClientPipeline(PhaseKeys.sendPhase)
    /** Its pipeline of requests sent (StringDecoder's install adds a phase after [ClientPhases.anchorPhase]). */
    @JvmField val requestPipeline = ClientPipeline(ClientPhases.anchorPhase)

    /** The events it raises (a request tried again). */
    @JvmField val events = ClientEvents()
}

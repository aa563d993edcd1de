package com.zaldavik.drama

/**
 * Hears the events ([AdErrorCode]) of an SSP ad while [CloseableAdPresenter] shows it and passes
 * them on to the presenter's [handler] (an [ActionHandler2], which reports them as ad states).
 * [owner] is the ad's entity; [kind] tells the presenters apart.
 */
class ShowCallback2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val handler: (Any?) -> Any?,
) : (AdErrorCode) -> Unit {
    override fun invoke(code: AdErrorCode) {
        handler(code)
    }
}

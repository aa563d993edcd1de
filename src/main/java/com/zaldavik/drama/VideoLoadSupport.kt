package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

/*
 * The names the own-player page of a drama ([TellaToFragment], loaded by [VideoLoadLambda]) uses. It builds its
 * player the way the Media3 player page does (DetailActionHandler): the drama's record as the player's state.
 */

/** The drama record the page plays ([DramaSummary.cachedMeta]). */
typealias PlaybackRuntimeInfo = ParcelableRecord2

/** The player's copy of the drama ([TellaToFragment.playbackStateHolder]). */
typealias PlaybackStateHolder = ShortPlay2

/** Posts the page's task once the player's view is there ([TellaToFragment.progressObserver]). */
typealias ProgressRegistrar = FragmentViewCallbacks

object PlaybackMappers {
    /** The player's state of [record], as the Media3 player page builds it. */
    @JvmStatic
    fun toStateHolder(record: ParcelableRecord2): ShortPlay2 = AppContext.toPlayerState(record)
}

/** The page's player ([Adminaximu]) for [state], with its options and listener. */
fun PlaybackManager.createPlayer(state: ShortPlay2, options: ImageOptions, listener: PlayerEventListener2): Adminaximu =
    Adminaximu().apply { setData(state, options, listener) }

/** The page's preload listener: the page has no episode error hook, so the outcome goes nowhere else. */
class PreloadCallback(kind: Int) : PreloadListener(null, kind)

/**
 * Runs after the player is added: while the player is resumed, the page reports the drama as played
 * ([LifecycleCollectorCoroutine], which no other code starts).
 */
class PlaybackStartLambda(private val fragment: TellaToFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LifecycleCollectorCoroutine(fragment).run()
}

/**
 * The video click interceptor of the page's player (VideoLoadLambda, kind 4): like the Media3 player page's
 * ([ImageTransformer]) it intercepts no tap, so the player handles every click itself.
 */
class PlaybackAdapter(@JvmField val fragment: TellaToFragment, @JvmField val kind: Int) : ClickInterceptor {
    override fun onInterceptClick(): Boolean = false
}

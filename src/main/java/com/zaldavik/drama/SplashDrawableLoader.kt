package com.zaldavik.drama

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/**
 * Loads the splash's drama poster (the drama's cover) and background side by side, shows them in
 * place of the default splash views and starts the poster animation.
 */
class SplashDrawableLoader(
    private val activity: SmelltioActivity,
    private val drama: DramaSummary,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val poster = scope.async { fetchCover(activity, drama) as Drawable? }
        val background = scope.async { ActivityDrawableLoader(activity).load() as Drawable? }
        activity.applyDramaDrawables(poster.await(), background.await())
        activity.hideDefaultSplashViews()
        activity.startPosterAnimation()
    }
}

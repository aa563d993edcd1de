/*
 * Keeps a view's drawable animation in step with the lifecycle. onStart and onStop set isStarted
 * and rerun updateAnimation. Every load callback passes its drawable through setDrawable, which
 * stops the outgoing Animatable, hands the new one to the subclass and restarts it only while
 * started.
 */
package com.zaldavik.drama

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class AnimatedDrawableTarget<T : View> : DefaultLifecycleObserver, ActivityResultHost {

    var isStarted = false

    fun updateAnimation() {
        // A null or non-animatable drawable returns here, so static images are left alone.
        val anim = getDrawable() as? Animatable ?: return
        if (isStarted) {
            anim.start()
        } else {
            anim.stop()
        }
    }

    final override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    final override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    final override fun onLoadStarted(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    final override fun onResourceReady(resource: Drawable) {
        setDrawable(resource)
    }

    final override fun onLoadCleared(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    fun setDrawable(drawable: Drawable?) {
        (getDrawable() as? Animatable)?.stop()
        // The old drawable was stopped first, so a replaced animation is not left running.
        applyDrawable(drawable)
        updateAnimation()
    }

    abstract fun applyDrawable(drawable: Drawable?)
    abstract fun getDrawable(): Drawable?
    abstract fun getView(): View
}

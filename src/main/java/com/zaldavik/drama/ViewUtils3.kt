/*
 * Static helpers for views: visibility changes, a recursive search by type, detaching a view,
 * click throttling and an endless rotation. The rotation's animator is kept in the view's tag
 * under R.id.iv_rotation_animator, which is how stopRotation finds it. startRotation always calls
 * stopRotation first, so these helpers leave at most one such animator on a view.
 */
package com.zaldavik.drama

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import java.util.ArrayList

import kotlin.jvm.internal.Ref

object ViewUtils3 {

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }


    @JvmStatic
    fun findChildrenOfType(viewGroup: View, clazz: Class<*>): ArrayList<View> {
        val result = ArrayList<View>()
        // The starting view itself is added first if it matches. Its descendants are then added
        // depth-first in child order.
        if (clazz.isInstance(viewGroup)) (clazz.cast(viewGroup) as View?)?.let { result.add(it) }
        if (viewGroup is ViewGroup) {
            val group = viewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                result.addAll(findChildrenOfType(child, clazz))
            }
        }
        return result
    }

    fun startRotation(view: ImageView) {
        stopRotation(view)
        // A detached view is left with no animator at all, because the old one was already
        // stopped.
        if (!view.isAttachedToWindow) return

        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            val now = SystemClock.uptimeMillis()
            // The starting point comes from the uptime clock, so rotations started at different
            // times stay in phase. Example: at uptime 5300 ms, 5300 % 2000 = 1300, giving a
            // fraction of 0.65, which is 234 degrees.
            val progress = (now % duration).toFloat()/duration
            currentFraction = progress
        }
        view.setTag(R.id.iv_rotation_animator, animator)
        animator.start()
    }


    /** The root of [activity]'s window, or null when it has none. */
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView

    @JvmStatic
    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    fun stopRotation(view: ImageView) {
        val existingAnimator = view.getTag(R.id.iv_rotation_animator) as? ObjectAnimator
        existingAnimator?.apply {
            cancel()
            // Clearing the target and listeners drops the animator's references to the view and
            // its callbacks.
            setTarget(null)
            removeAllUpdateListeners()
            removeAllListeners()
        }
        view.setTag(R.id.iv_rotation_animator, null)
    }

    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
    @JvmStatic
    fun setThrottledClickListener(view: View, listener: (View) -> Unit) {
        // A new LongRef is made on each call, so every view set up here tracks its own last click
        // time inside ClickListenerGroup.
        val lastClickTime = Ref.LongRef()
        view.setOnClickListener(ClickListenerGroup(12, lastClickTime, listener))
    }

    /** Clicks [view] as a tap would. */
    fun performClick(view: View) {
        view.performClick()
    }
}

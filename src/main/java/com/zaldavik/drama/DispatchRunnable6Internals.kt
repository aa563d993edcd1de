package com.zaldavik.drama

import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.AndroidComposeView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.carousel.CarouselLayoutManager

/*
 * The kinds of DispatchRunnable6 whose bodies copy libraries' private or internal code that no public
 * API reaches: Compose AndroidComposeView's private hoverExitReceived/previousMotionEvent/sendMotionEvent
 * (3), ConstraintLayout Carousel's private
 * mMotionLayout/mAnimateTargetDelay/index fields (17), Material CarouselLayoutManager's private
 * refreshKeylineState (18), ExoPlayer/Media3 DefaultAnalyticsCollector's private handler and protected
 * generateCurrentPlayerMediaPeriodEventTime/sendEvent (25, 26), DefaultAudioSink's private fields (27),
 * the time bars' private stopScrubbing(boolean) (28, default) and ComponentDialog's private static
 * onBackPressedDispatcher$lambda$1 (20). Kept here unchanged and excluded from the build (kinds 0, 4, 8
 * and 19 are back in DispatchRunnable6).
 */
fun DispatchRunnable6.runLibraryInternal() {
    when (taskId) {
      3 -> {
        val androidComposeView = target as AndroidComposeView
        androidComposeView.ZzzZz = false
        val motionEvent = androidComposeView.ZZzzZ
        if (motionEvent.actionMasked != 10) {
          throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
        }
        androidComposeView.Z2Z5(motionEvent)
      }
      17 -> {
        val carousel = target as Carousel
        carousel.Z5252.setTransitionDuration(carousel.Z52)
        if (carousel.zz55z < carousel.Z55Zz) {
          carousel.Z5252.transitionToState(carousel.ZZz5Z, carousel.Z52)
        } else {
          carousel.Z5252.transitionToState(carousel.Z2z, carousel.Z52)
        }
      }
      18 -> (target as CarouselLayoutManager).z2zz5()
      25 -> {
        val defaultAnalyticsCollector = target as DefaultAnalyticsCollector
        val eventTime = defaultAnalyticsCollector.z2zz()
        defaultAnalyticsCollector.z2Zz5(eventTime, 1028, ExoAnalyticsEventDispatch(eventTime, 6))
        defaultAnalyticsCollector.z2z52.release()
      }
      26 -> {
        val defaultAnalyticsCollector2 = target as androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
        val eventTime = defaultAnalyticsCollector2.Z55Z5()
        defaultAnalyticsCollector2.ZZZ52(eventTime, 1028, Media3AnalyticsEvent(eventTime))
        defaultAnalyticsCollector2.z2z52.zZ5Z2()
      }
      27 -> {
        val defaultAudioSink = target as DefaultAudioSink
        if (defaultAudioSink.zz55z >= 300000L) {
          defaultAudioSink.ZZZ2Z.z2z5Z()
          defaultAudioSink.zz55z = 0L
        }
      }
      28 -> (target as DefaultTimeBar).zZ5Z2(false)
      20 -> ComponentDialog.z2zz(target as ComponentDialog)
      else -> (target as androidx.media3.ui.DefaultTimeBar).zZ5Z2(false)
    }
}

/*
 * Counts down for BonusDialog, ticking every 100 ms and writing hours, minutes and seconds into
 * its countdown text through a format string. Finishing does nothing.
 */
package com.zaldavik.drama

import android.os.CountDownTimer
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class CountdownTimer(millisInFuture: Long, val holder: BonusDialog) : CountDownTimer(millisInFuture, 100L) {

    init {
        1.days.inWholeMilliseconds
    }

    val hourMillis = 1.hours.inWholeMilliseconds
    val minuteMillis = 1.minutes.inWholeMilliseconds
    val secondMillis = 1_000L
    override fun onTick(millisUntilFinished: Long) {
        val hours = millisUntilFinished / hourMillis
        val remaining = millisUntilFinished % hourMillis
        val minutes = remaining / minuteMillis
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s. Hours are not wrapped at 24, so 25
        // hours shows as 25.
        val seconds = (millisUntilFinished % minuteMillis) / secondMillis
        holder.binding.countdownText.text =
            String.format(StringCodec.decode(byteArrayOf(), StringKeys.key), hours, minutes, seconds)
    }
    override fun onFinish() {
    }
}

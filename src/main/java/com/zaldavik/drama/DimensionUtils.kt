package com.zaldavik.drama

import android.content.Intent
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import zalrono.sticrea.bolbonus.demolisti.plagopos.CallazActivity

/** Converts dp to pixels and reads the screen's width and status bar height. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = com.zaldavik.drama.dpToPx(dp.toFloat())

    @JvmStatic
    fun dp(dp: Int): Int = com.zaldavik.drama.dpToPx(dp.toFloat())

    @JvmStatic
    fun toPx(dp: Int): Int = com.zaldavik.drama.dpToPx(dp.toFloat())

    @JvmStatic
    fun toPixels(dp: Int): Int = com.zaldavik.drama.dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Int): Int = com.zaldavik.drama.dpToPx(dp.toFloat())

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getStatusBarHeight(): Int = CrashLogHelper.getStatusBarHeight()

    @JvmStatic
    fun statusBarHeight(): Int = CrashLogHelper.getStatusBarHeight()

    /** A tag's text as the tag chips show it after their '#'. */
    @JvmStatic
    fun formatTag(tag: Any?): String = tag?.toString()?.trim().orEmpty()

    /** Opens [url] in the app's web page screen (CallazActivity) under [title] (the settings' privacy-policy entry). */
    @JvmStatic
    fun openWebPage(activity: FragmentActivity, url: String, title: String) {
        activity.startActivity(
            Intent(activity, CallazActivity::class.java)
                .putExtra(CallazActivity.EXTRA_URL, url)
                .putExtra(CallazActivity.EXTRA_TITLE, title)
        )
    }

    /** The parameters bundle of a share dialog's content for the call [callId]. */
    @JvmStatic
    fun buildParametersBundle(callId: java.util.UUID, payload: SharePayload?, isBeingSent: Boolean): android.os.Bundle =
        android.os.Bundle()

    /** The check a percentage size's value is read with (PercentageTemplateSerializer): above zero. */
    @JvmField
    val validator: com.yandex.div.internal.parser.ValueValidator<Double> =
        com.yandex.div.internal.parser.ValueValidator { it > 0.0 }

    /** The main-thread monitor ExecutionContext(Context) set up. */
    @JvmStatic
    fun current(): MainThreadMonitor? = ExecutionContext.config

    /** Starts [monitor]'s count: its messages are timed from now on. */
    @JvmStatic
    fun apply(monitor: MainThreadMonitor?) {
        monitor?.lastTime = System.nanoTime() / 1000000L
    }
}

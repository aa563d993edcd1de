/*
 * Routes clicks for many unrelated views through one View.OnClickListener, picking the behavior by
 * an integer action code fixed at construction. The target object stored with the code is cast in
 * onClick to the type that code's branch expects, so the pair must match or the cast throws. Many
 * codes pass the click and the clicked view to a static helper on the target's class. The other
 * codes dismiss a sheet or dialog, run an optional callback, toggle view-model state, or record
 * tracking events before navigating.
 */
package com.zaldavik.drama

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.AccurgoratActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class DispatchClickListener : View.OnClickListener {
    /**
     * Must be non-null and of the type the chosen branch casts to, because every branch uses a
     * non-null as cast.
     */
    val handlerTarget: Any?
    val actionCode: Int

    /** The view argument is not used. */
    constructor(view: TextView, activity: FragmentActivity) {
        handlerTarget = activity
        // Code 21 selects the branch that records an event and switches a DamphauActivity host to
        // tab 0.
        actionCode = 21
    }

    /**
     * The caller pairs a target with the code whose branch expects that target's runtime type;
     * nothing checks the pairing before onClick.
     */
    constructor(handlerTarget: Any?, actionCode: Int) {
        this.handlerTarget = handlerTarget
        this.actionCode = actionCode
    }

    override fun onClick(view: View) {
        // Read once into a local so every branch casts the same reference.
        val target = handlerTarget
        // Each code matches exactly one branch; any code not listed, including negative values,
        // reaches the final else branch.
        when (actionCode) {
            0 -> com.inmobi.media.A3.a(target as com.inmobi.media.A3, view)
            1 -> {
                val activity = target as AccurgoratActivity
                val key = ByteKeys.key
                StartupTracker.runOnce(StringDecoder.xorDecode(byteArrayOf(), key))
                val adapter = activity.listAdapter
                // The item at the adapter's selected position decides the language; if it is null,
                // the tracked language comes from LocaleUtils.resolveLocale() instead.
                val selectedItem = adapter.getItem(adapter.selectedPosition) as LocaleKey?
                val langCode = selectedItem?.locale?.language ?: LocaleUtils.resolveLocale().language
                StartupTracker.trackEvent(
                    StringDecoder.xorDecode(byteArrayOf(), key),
                    StringDecoder.xorDecode(byteArrayOf(), key) to langCode,
                )
                // With no selected item or no locale, the activity still navigates and only the
                // locale change is skipped.
                if (selectedItem == null) {
                    activity.navigateToRoampatio()
                    return
                }
                val locale = selectedItem.locale
                if (locale == null) {
                    activity.navigateToRoampatio()
                    return
                }
                // The locale is applied and the language list refreshed before navigating, in this
                // order.
                CommonUtils.setAppLocale(locale, false)
                LocaleManager.refreshLanguages()
                activity.navigateToRoampatio()
            }
            2 -> {
                val tf = target as Antirentl
                val binding = tf.binding.textView
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // Visibility 0 is View.VISIBLE, so a retry happens only while the text view is
                // shown and the fragment is marked retryable; loading is shown before the optional
                // retry callback runs.
                if (binding.getVisibility() == 0 && tf.retryable) {
                    tf.showLoading()
                    val listener = tf.onRetryListener
                    if (listener != null) {
                        listener!!.invoke()
                    }
                }
            }
            // Codes 3, 4 and 18 only dismiss their sheet.
            3 -> (target as SelectionBottomSheet).dismiss()
            4 -> (target as ResolutionPickerSheet).dismiss()
            5 -> {
                val av = target as TagListAdapter
                val listener = av.clickListener
                if (listener != null) {
                    listener!!.invoke(view)
                }
                // Every item is rebound with the selection payload after the optional listener
                // runs, which allows a partial rebind instead of a full one; with zero items the
                // range is empty.
                av.notifyItemRangeChanged(0, av.getItemCount(), TagListAdapter.selectionPayload)
            }
            // Codes 0, 6 to 17, 19, 20, 24, 26 and 28 forward the click and the clicked view to a
            // static helper on the target's class.
            6 -> ComponentButton.z2zz(target as ComponentButton, view)
            7 -> ComponentFrameLayout.z2zz(target as ComponentFrameLayout, view)
            8 -> ComponentGridView.z2zz(target as ComponentGridView, view)
            9 -> ComponentHorizontalScrollView.z2zz(target as ComponentHorizontalScrollView, view)
            10 -> ComponentImageView.z2zz(target as ComponentImageView, view)
            11 -> ComponentInduceClickView.z2zz(target as ComponentInduceClickView, view)
            12 -> ComponentLinearLayout.z2zz(target as ComponentLinearLayout, view)
            13 -> ComponentListView.z2zz(target as ComponentListView, view)
            14 -> ComponentRelativeLayout.z2zz(target as ComponentRelativeLayout, view)
            15 -> ComponentScrollView.z2zz(target as ComponentScrollView, view)
            16 -> ComponentTextView.z2zz(target as ComponentTextView, view)
            17 -> ComponentWebView.z2zz(target as ComponentWebView, view)
            18 -> (target as ResolutionSheet).dismiss()
            19 -> Deartdgmen.onPlayButtonClick(target as Deartdgmen, view)
            20 -> ErrorView.z2zz(target as ErrorView, view)
            21 -> {
                val fragmentActivity = target as FragmentActivity
                // Throwables raised by tracking or tab selection are swallowed here; the cast just
                // above sits outside the try, so it can still throw.
                try {
                    StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    // A host that is not a DamphauActivity makes the safe cast yield null, and tab
                    // selection is skipped.
                    val dharauActivity = fragmentActivity as? DamphauActivity
                    dharauActivity?.selectTab(0)
                } catch (th: Throwable) {
                    // Failures are ignored.
                }
            }
            22 -> {
                val epd = target as EpisodePickerDialog
                val key = ByteKeys.key
                val orderType = StringDecoder.xorDecode(byteArrayOf(), key)
                val currentTitle = epd.title
                // The dialog's current title is compared with decoded strings to choose the value
                // sent with the tracking event. The dialog is dismissed whichever branch is taken.
                val toggledOrder = if (currentTitle == orderType) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                } else if (currentTitle == StringDecoder.xorDecode(byteArrayOf(), key)) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                }
                StartupTracker.trackEvent(
                    StringDecoder.xorDecode(byteArrayOf(), key),
                    StringDecoder.xorDecode(byteArrayOf(), key) to toggledOrder,
                )
                epd.dismiss()
            }
            23 -> {
                // Playback starts only when the activity currently holds a detail fragment;
                // otherwise the click does nothing.
                val detailFragment = (target as ScenratioActivity).detailFragment
                if (detailFragment != null) {
                    detailFragment!!.startPlay()
                }
            }
            24 -> IntegrationInspectorActivity.z2zz(target as IntegrationInspectorActivity, view)
            25 -> {
                // A null clickAction makes this click a no-op.
                val fx = (target as Joinuffal).clickAction
                if (fx != null) {
                    fx!!.invoke()
                }
            }
            26 -> com.inmobi.media.M3.a(target as com.inmobi.media.M3, view)
            27 -> {
                val viewModel = target as ScreenViewModel
                // Inverts the flow's current value; for example, true gives false. The new value
                // is passed to an EnabledFlow launched through launchInScope rather than applied
                // inline.
                val enabled = !viewModel.enabledFlow.value
                viewModel.launchInScope(EnabledFlow(viewModel, enabled, null))
            }
            28 -> MaxNativeAdView.z2zz(target as MaxNativeAd, view)
            else -> MoreOfferContainerView.z2z5Z(target as MoreOfferContainerView, view)
        }
    }
}

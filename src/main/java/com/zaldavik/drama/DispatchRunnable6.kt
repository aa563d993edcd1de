package com.zaldavik.drama

import android.widget.EditText
import android.widget.FrameLayout

import androidx.activity.ComponentDialog
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.session.MediaController

import cc.admaster.android.proxy.api.AdMasterConfig

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.facebook.Z2Z
import com.facebook.internal.Z525Z
import com.facebook.internal.z2z22
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.internal.ViewUtils
import com.opera.ads.banner.BannerAdView
import com.ss.ttm.player.AudioTrackPool
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.banners.BannerView
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.zhpan.bannerview.BannerViewPager

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

import kotlin.UninitializedPropertyAccessException
import kotlin.ranges.IntRange

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class DispatchRunnable6(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
  override fun run() {
    when (taskId) {
      1 -> (target as AdMasterConfig).b()
      2 -> Adminaximu.runDeferred(target as Adminaximu)
      5 -> AppLovinFullscreenActivity.z2zz(target as AppLovinFullscreenActivity)
      6 -> AppLovinNativeAdImpl.zZ5Z5(target as AppLovinNativeAdImpl)
      7 -> {
        val holder = target as FragmentViewCallbacks
        val fragment = holder.fragmentRef.get()
        if (fragment != null && fragment.boundPlayer === holder.player) {
          val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.getValue()
          val isResumed = lifecycleOwner != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
          when (isResumed) {
            true -> {
              if (ListUnwrapper.initialized) {
                val key = PlayerStringKey.key
                Logger2.logger.debug(StringCipher.decode(ByteArray(0), key))
                StringCipher.decode(ByteArray(0), key)
                holder.player.pausePlay()
              } else {
                val key = PlayerStringKey.key
                Logger2.logger.debug(StringCipher.decode(ByteArray(0), key))
                StringCipher.decode(ByteArray(0), key)
                holder.player.startPlay()
              }
            }

            false -> {
              val key = PlayerStringKey.key
              Logger2.logger.debug(StringCipher.decode(ByteArray(0), key))
              StringCipher.decode(ByteArray(0), key)
              holder.player.pausePlay()
            }
          }
        }
      }
      9 -> AudioTrackPool.z2zz(target as AudioTrackPool)
      10 -> BannerAdView.k(target as BannerAdView)
      11 -> BannerView.z2zz(target as BannerView)
      12 -> BannerViewPager.z2zz(target as BannerViewPager<*>)
      13 -> (target as ViewPagerFixedSizeLayout).requestLayout()
      14 -> BiddingBaseManager.z2z5Z(target as BiddingBaseManager)
      15 -> {
        val mScenratioActivity = target as ScenratioActivity
        val mDetailFragment = mScenratioActivity.detailFragment
        if (mDetailFragment != null) {
          val transaction = mScenratioActivity.supportFragmentManager.beginTransaction()
          transaction.add(R.id.vegbar, mDetailFragment, null)
          transaction.show(mDetailFragment)
          transaction.commitAllowingStateLoss()
        }
        val fl = FrameLayout(mScenratioActivity)
        mScenratioActivity.detailFragment?.setBottomExtraViewContent(fl, BottomExtraContent.DEFAULT_STYLE)
      }
      16 -> BufferCheckUtil.z2zz(target as BufferCheckUtil)
      21 -> @Suppress("INVISIBLE_REFERENCE") (target as ComputableLiveData<*>).refreshRunnable.run()
      22 -> {
        val holder = target as MediaNotificationHelper
        try {
          val future = holder.future
          val mediaController = future?.get() as MediaController?
          val ctx = MediaStringKey.key
          StringCipher.decode(ByteArray(0), ctx)
          StringCipher.decode(ByteArray(0), ctx)
        } catch (e: Exception) {
          val ctx = MediaStringKey.key
          StringCipher.decode(ByteArray(0), ctx)
          StringCipher.decode(ByteArray(0), ctx)
          e.message
        }
      }
      23 -> {
        val player = target as DetailScreenState
        if (ListUnwrapper.initialized) {
          val ctx = PlayerStringKey.key
          Logger2.logger.debug(StringCipher.decode(ByteArray(0), ctx))
          StringCipher.decode(ByteArray(0), ctx)
          player.pausePlay()
        }
      }
      24 -> ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
      else -> {}
    }
  }
}

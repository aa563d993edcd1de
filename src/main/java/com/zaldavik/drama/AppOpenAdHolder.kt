package com.zaldavik.drama

import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdHolder : AdHolder() {

  override val format: AdType
    get() = AdType.APP_OPEN

  override lateinit var type: AdSourceType

  lateinit var appOpenAd: AppOpenAd

  override var loadTime: Long = 0L

  override var expiresAt: Long = 0L

  override var unitId: String? = null

  override var creationTime: Long = 0L

  override var requestId: String = ""
  override val ad: Any?
    get() = appOpenAd

  override var score: Float = 0F
  override var sourceName: String? = null
  override var showing: Boolean = false

  override fun load(request: RenderRequest, onResult: (Any?) -> Unit) {
    val completion = MultiActionFunction(11, this, onResult)
    request.tag?.let { sourceName = it }

    if (!isExpired()) {
      completion(ActivityAdState.NOT_READY)
      return
    }

    val paidListener = SplashAdController(9, this, completion)
    val loadedAd = appOpenAd
    loadedAd.onPaidEventListener = paidListener
    loadedAd.fullScreenContentCallback =
      FullScreenAdCallback(
        onDismiss = completion,
        owner = this,
        flags = 2,
      )

    showing = true
    loadedAd.show(request.activity)
  }

  override fun destroy() {
    val loadedAd = appOpenAd
    runCatching {
      loadedAd.fullScreenContentCallback = null
      loadedAd.onPaidEventListener = null
    }
    callback = null
  }

  override fun equals(other: Any?): Boolean {
    return this === other ||
      other is AppOpenAdHolder &&
      requestId == other.requestId &&
      unitId == other.unitId &&
      appOpenAd == other.appOpenAd &&
      showing == other.showing &&
      loadTime == other.loadTime &&
      sourceName == other.sourceName &&
      score.compareTo(other.score) == 0 &&
      type == other.type &&
      creationTime == other.creationTime &&
      expiresAt == other.expiresAt
  }

  override fun hashCode(): Int {
    var result = requestId.hashCode()
    result = 31 * result + (unitId?.hashCode() ?: 0)
    result = 31 * result + appOpenAd.hashCode()
    result = 31 * result + showing.hashCode()
    result = 31 * result + loadTime.hashCode()
    result = 31 * result + (sourceName?.hashCode() ?: 0)
    result = 31 * result + score.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + creationTime.hashCode()
    result = 31 * result + expiresAt.hashCode()
    return result
  }

  override fun toString(): String {
    return decode(byteArrayOf(), adKey) +
      requestId +
      decode(byteArrayOf(), adKey) +
      unitId +
      decode(byteArrayOf(), adKey) +
      appOpenAd +
      decode(byteArrayOf(), adKey) +
      showing +
      decode(byteArrayOf(), adKey) +
      loadTime +
      decode(byteArrayOf(), adKey) +
      sourceName +
      decode(byteArrayOf(), adKey) +
      score +
      decode(byteArrayOf(), adKey) + type + decode(byteArrayOf(), adKey) + creationTime +
      decode(byteArrayOf(), adKey) + expiresAt + ')'
  }
}

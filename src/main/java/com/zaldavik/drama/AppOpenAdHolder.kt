/*
 * Wraps a loaded AppOpenAd as an AdHolder. The load callback fills the public fields, the getters
 * and their tracking-name aliases expose them, and load attaches paid and full-screen callbacks
 * before showing the ad, which destroy later detaches. The showing flag is set just before show
 * and is what isLoaded reports. equals, hashCode and toString all read the same ten fields in one
 * order, so appOpenAd must be set before any of them is called.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdHolder : AdHolder() {

  // Set by the load callback: requestId holds the unit id, unitId the placement, sourceName the
  // request tag; creationTime how long the ad stays usable, expiresAt the load's duration.
  @JvmField
  var type: AdSourceType = AdSourceType.ADMOB

  /**
   * lateinit, so reading it before the load callback sets it throws; load, destroy, equals,
   * hashCode and toString all read it.
   */
  lateinit var appOpenAd: AppOpenAd

  @JvmField
  var loadTime: Long = 0L

  @JvmField
  var expiresAt: Long = 0L

  @JvmField
  var unitId: String? = null

  @JvmField
  var creationTime: Long = 0L

  @JvmField
  var requestId: String = ""

  @JvmField
  var score: Float = 0F

  @JvmField
  var sourceName: String? = null

  @JvmField
  var showing: Boolean = false

  override fun getFormat(): AdType = AdType.APP_OPEN

  override fun getUnitId(): String = requestId

  override fun getTitle(): String? = sourceName

  override fun getAdObject(): Any = appOpenAd

  override fun getAdUnitName(): String? = unitId

  override fun getCacheDuration(): Long = creationTime

  override fun getDelay(): Long = expiresAt

  override fun getTimeoutId(): Long = loadTime

  override fun getPrice(): Float = score

  override fun isLoaded(): Boolean = showing

  override fun getSourceType(): AdSourceType = type

  /**
   * Writes sourceName, so getTitle and getRequestId return what was passed here until load
   * overwrites it with a non-null request tag.
   */
  override fun setRequestId(id: String?) {
    sourceName = id
  }

  override fun load(request: RenderRequest, onResult: (ActivityAdState) -> Unit) {
    val completion = MultiActionFunction(11, this, onResult)
    request.tag?.let { sourceName = it }

    // The ad goes on to show only when isExpired() returns true; otherwise the completion gets
    // NOT_READY at once and no callbacks are attached.
    if (!isExpired()) {
      completion(ActivityAdState.NOT_READY)
      return
    }

    // Both callbacks are attached before show so that events raised while the ad is on screen
    // reach the same completion.
    val paidListener = CacheRepository(6, this, completion)
    val loadedAd = appOpenAd
    loadedAd.onPaidEventListener = paidListener
    loadedAd.fullScreenContentCallback =
      FullScreenAdCallback(completion, this, 2)

    // Set before show so isLoaded already reports true while the ad is presenting.
    showing = true
    loadedAd.show(request.activity)
  }

  override fun destroy() {
    val loadedAd = appOpenAd
    // runCatching swallows any exception from clearing the two listeners, so stateListener below
    // is still cleared.
    runCatching {
      loadedAd.fullScreenContentCallback = null
      loadedAd.onPaidEventListener = null
    }
    stateListener = null
  }

  override fun equals(other: Any?): Boolean {
    // score goes through compareTo rather than ==, so two NaN prices count as equal while 0.0 and
    // -0.0 do not; hashCode uses score.hashCode() to agree with that.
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
    // Appends the ten fields in equals order, each preceded by a decode(...) separator, then
    // closes with ')'.
    return decode(byteArrayOf(), AdKeyTable.KEY) +
      requestId +
      decode(byteArrayOf(), AdKeyTable.KEY) +
      unitId +
      decode(byteArrayOf(), AdKeyTable.KEY) +
      appOpenAd +
      decode(byteArrayOf(), AdKeyTable.KEY) +
      showing +
      decode(byteArrayOf(), AdKeyTable.KEY) +
      loadTime +
      decode(byteArrayOf(), AdKeyTable.KEY) +
      sourceName +
      decode(byteArrayOf(), AdKeyTable.KEY) +
      score +
      decode(byteArrayOf(), AdKeyTable.KEY) + type + decode(byteArrayOf(), AdKeyTable.KEY) + creationTime +
      decode(byteArrayOf(), AdKeyTable.KEY) + expiresAt + ')'
  }

  // The tracking controller's names answer through this holder's own.
  override fun getAdType(): AdType = getFormat()

  override fun getAdUnitId(): String = getUnitId()

  /**
   * The aliases cross names: getAdUnitId returns requestId, getRequestId returns sourceName, and
   * getLoadTime returns loadTime through getTimeoutId.
   */
  override fun getRequestId(): String? = getTitle()

  override fun getResponse(): Any = getAdObject()

  override fun getPlacement(): String? = getAdUnitName()

  override fun getExpiryMillis(): Long = getCacheDuration()

  override fun getTimeoutMillis(): Long = getDelay()

  override fun getLoadTime(): Long = getTimeoutId()

  override fun getPriceFloor(): Float = getPrice()

  override fun isReady(): Boolean = isLoaded()

  override fun release() = destroy()
}

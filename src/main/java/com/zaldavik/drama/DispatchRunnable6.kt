/*
 * Runs one of many unrelated deferred actions on a target object, chosen by the integer task id
 * given at construction, so that one Runnable class can be posted for many callers. Most ids cast
 * the target to one type and pass it to a single method. Ids 3, 17, 18, 20, any id above 24 and
 * any negative id do nothing. Id 4 is the largest branch. It turns an app event request into event
 * maps and appends them to the pending queue shared through GatewayEventSender, which is capped at
 * 1000 entries. It then removes up to 10 events from the front of that queue, POSTs them with the
 * access key, and passes the result to a GatewayResponseHandler.
 */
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

/**
 * The target is cast to the type that the task id expects only when run() executes, so a target
 * that does not match its id fails with ClassCastException at that point, not at construction.
 */
class DispatchRunnable6(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
  override fun run() {
    when (taskId) {
      // Ids 0 to 2 only hand the target to one method of its own type; no work happens here.
      0 -> com.inmobi.media.A0.a(target as com.inmobi.media.A0)
      1 -> (target as AdMasterConfig).b()
      2 -> Adminaximu.runDeferred(target as Adminaximu)
      4 -> {
        val request = target as com.facebook.zz5z5
        val path = request.z2Z5z
        // The request path must split on "/" into exactly two parts. For example, "x/y" goes
        // ahead, while "x/y/z", a path with no slash, or a null path falls through to the else
        // branch at the end, and nothing is queued or sent.
        val split = path?.let { (it as CharSequence).split(*arrayOf<String>("/")) }
        if (split != null && split.size == 2) {
          val url: String
          try {
            // Credentials are checked before any event data is parsed. If they are missing, the
            // catch below returns from run() and this request is dropped.
            val credentials = GatewayEventSender.credentials ?: throw UninitializedPropertyAccessException("credentials")
            val baseUrl = credentials.baseUrl
            val credentials2 = GatewayEventSender.credentials ?: throw UninitializedPropertyAccessException("credentials")
            // A base URL B and dataset id D give the endpoint B/capi/D/events.
            url = "$baseUrl/capi/${credentials2.datasetId}/events"
          } catch (e: UninitializedPropertyAccessException) {
            val logger = Z525Z.z2Z5z
            Z2Z.Z55Z5()
            return
          }
          // If the request carries no JSON object, list becomes null and the shared queue is left
          // as it is.
          val jsonObject = request.z2z5Z_2
          val list: List<Map<String, Any?>>?
          if (jsonObject != null) {
            // The map is mutable so that custom_events can be added next to the request's own
            // fields before mapping.
            val map: MutableMap<String, Any?> = z2z22.Z55Z5(jsonObject).toMutableMap()

            // Set custom events
            map["custom_events"] = request.zZ5Z5

            for (key in map.keys) {
              map[key].toString()
              System.getProperty("line.separator")
            }

            val logger = Z525Z.z2Z5z
            synchronized(Z2Z.z2Z5z_2) {
            }

            // Each AppEventField maps to a section, which picks user data or app data, and to a
            // target field, whose name comes from FieldNames.
            val fieldMappings = EventFieldMapper.appFieldMappings

            // Initialize collections for the event data
            val userData = mutableMapOf<String, Any?>()
            val appData = mutableMapOf<String, Any?>()
            val customEvents = mutableListOf<Map<String, Any?>>()
            val dataProcessingOptions = mutableMapOf<String, Any?>()

            // Event type constants
            val EVENT_TYPE_SINGLE = 1
            val EVENT_TYPE_MULTIPLE = 2
            val EVENT_TYPE_UNKNOWN = 3

            // Only MOBILE_APP_INSTALL and CUSTOM_APP_EVENTS produce output. Any other event name,
            // or a missing one, skips all field mapping and makes list null.
            val eventName = map["event"] as String?
            val eventType = if (eventName == "MOBILE_APP_INSTALL") EVENT_TYPE_SINGLE else if (eventName == "CUSTOM_APP_EVENTS") EVENT_TYPE_MULTIPLE else EVENT_TYPE_UNKNOWN

            // Process fields if we have a valid event type
            if (eventType != EVENT_TYPE_UNKNOWN) {

              // Each entry is handled in one of three ways. A key that matches an AppEventField
              // rawValue is mapped. Otherwise the custom_events string is parsed. Any remaining
              // key is checked against the data processing option names.
              for ((key, value) in map) {
                // Find the matching app event field
                val appField =
                  AppEventField.values().find { it.rawValue == key }

                if (appField != null) {
                  val eventFieldMapping = fieldMappings[appField]
                  // A section of 0 means the field has no destination, so the value is dropped.
                  if (eventFieldMapping != null && eventFieldMapping.section != 0) {
                    // Handling based on the section the field belongs to
                    when (IntEnums.ordinalOf(eventFieldMapping.section)) {
                      0 -> {
                        // USER_DATA holds a JSON string whose entries are merged into userData.
                        // Malformed JSON drops this field only, and the rest of the event is still
                        // built.
                        if (appField == AppEventField.USER_DATA) {
                          try {
                            // Parse user data JSON string into a Map
                            val userDataMap =
                              z2z22.Z55Z5(
                                JSONObject(value as String)
                              )
                            // Add entries to the userData map
                            userData.putAll(userDataMap)
                          } catch (e: JSONException) {
                            val logger = Z525Z.z2Z5z
                            synchronized(Z2Z.z2Z5z_2) {
                            }
                          }
                        } else {
                          // Get the event field mapping safely
                          val mapping = fieldMappings[appField]
                          if (mapping != null) {
                            val targetField = mapping.field
                            // A target field of 0 has no output name, so the value is skipped.
                            if (targetField != 0) {
                              val facebookKey = FieldNames.appFieldName(targetField)
                              userData[facebookKey] = value
                            }
                          }
                        }
                      }

                      1 -> {
                        // Get the event field mapping safely
                        val mapping = fieldMappings[appField]
                        if (mapping != null) {
                          val targetField = mapping.field
                          if (targetField != 0) {
                            val facebookKey = FieldNames.appFieldName(targetField)
                            appData[facebookKey] = value
                          }
                        }
                      }
                    }
                  }
                } else if (eventType == EVENT_TYPE_MULTIPLE && key == "custom_events" && value is String) {
                  // The custom_events value is read only for CUSTOM_APP_EVENTS and only when it is
                  // a String. It must be a JSON array whose elements are themselves JSON object
                  // strings.
                  val eventsJsonString = value
                  val eventObjects = ArrayList<Map<String, Any?>>()

                  // The labelled block returns null on any parse error or an empty array. In that
                  // case customEvents stays empty, and the custom event branch below yields null.
                  val eventDataMapList: List<Map<String, Any?>>? = run parse@{
                    try {
                      // Parse the array of event JSON strings
                      val stringList = z2z22.z2Zz2(JSONArray(eventsJsonString))

                      // Now parse each string into a map
                      for (jsonString in stringList) {
                        // Every element of the array must be a String holding a JSON object. One
                        // bad element discards the whole batch through the JSONException catch.
                        eventObjects.add(z2z22.Z55Z5(JSONObject(jsonString as String)))
                      }
                    } catch (e: JSONException) {
                      val logger = Z525Z.z2Z5z
                      synchronized(Z2Z.z2Z5z_2) {
                      }
                      return@parse null
                    }

                    if (eventObjects.isEmpty()) {
                      return@parse null
                    }

                    // Convert each event to the Facebook event format
                    val packetList = ArrayList<Map<String, Any?>>()
                    for (eventObject in eventObjects) {
                      val customData = LinkedHashMap<String, Any?>()
                      val eventMap = LinkedHashMap<String, Any?>()

                      for (fieldKey in eventObject.keys) {
                        val field =
                          CustomEventField.values().find { it.rawKey == fieldKey }
                        val fieldMapping = field?.let { EventFieldMapper.customEventFieldMappings[it] }

                        // Keys with no CustomEventField, or with no mapping, are left out of the
                        // output event.
                        if (field != null && fieldMapping != null) {
                          val targetField = fieldMapping.customField
                          val mappingType = fieldMapping.kind

                          // Handle based on mapping type
                          if (mappingType != 0) {
                            // Kind 0 writes top-level event fields, which are the name and the
                            // time. Kind 3 writes into the nested custom_data map. Any other
                            // nonzero kind is ignored.
                            if (mappingType == 3) {
                              val facebookKey = FieldNames.customEventFieldName(targetField)
                              customData[facebookKey] =
                                EventFieldMapper.convertValue(eventObject[fieldKey], fieldKey)
                            }
                          } else {
                            try {
                              val facebookKey = FieldNames.customEventFieldName(targetField)

                              // The event name is rewritten through eventNameMappings when a
                              // mapping exists. For example, a raw name with an entry whose
                              // mappedName is null becomes "", and a name with no entry passes
                              // through unchanged.
                              if (field == CustomEventField.EVENT_NAME && eventObject[fieldKey] as String? != null) {
                                var name = eventObject[fieldKey] as String
                                val eventNameMappings = EventFieldMapper.eventNameMappings
                                if (eventNameMappings.containsKey(name)) {
                                  name = eventNameMappings[name]?.mappedName ?: ""
                                }
                                eventMap[facebookKey] = name
                              } else if (field == CustomEventField.EVENT_TIME && eventObject[fieldKey] as Int? != null) {
                                eventMap[facebookKey] =
                                  EventFieldMapper.convertValue(
                                    eventObject[fieldKey],
                                    fieldKey,
                                  )
                              }
                            } catch (e: ClassCastException) {
                              // A value of the wrong type, such as a non-Int event time, drops
                              // only that field. The event itself is still added to packetList.
                              val logger = Z525Z.z2Z5z
                              e.stackTraceToString()

                              synchronized(Z2Z.z2Z5z_2) {
                              }
                            }
                          }
                        }
                      }

                      // custom_data is added only when at least one kind 3 field mapped, so events
                      // without such fields have no empty object.
                      if (customData.isNotEmpty()) {
                        eventMap["custom_data"] = customData
                      }
                      // append
                      packetList.add(eventMap)
                    }
                    packetList
                  }

                  if (eventDataMapList != null) {
                    customEvents.addAll(
                      eventDataMapList
                    )
                  }
                } else {
                  // Data processing options are copied as they are
                  IntEnums.values(3).find {
                    // The three data processing option keys are copied unchanged to the top level.
                    // Any other unmatched key is dropped.
                    when (it) {
                      1 -> "data_processing_options"
                      2 -> "data_processing_options_country"
                      3 -> "data_processing_options_state"
                      else -> throw NullPointerException()
                    } == key
                  }?.let {
                    dataProcessingOptions[key] = value
                  }
                }
              }
            }

            list = if (eventType != EVENT_TYPE_UNKNOWN) {
              // Get the install timestamp for install events
              val timestamp = map["install_timestamp"]

              // Package into appropriate format for API
              val extra = mutableMapOf<String, Any?>()
              // These shared fields go into every outgoing event, whichever event type is being
              // built.
              extra["action_source"] = "app"
              extra["user_data"] = userData
              extra["app_data"] = appData

              // Data processing options go to the top level
              for ((key, value) in dataProcessingOptions) {
                // Options are written after user_data and app_data. A same-named key would
                // therefore replace the earlier value.
                extra[key] = value
              }

              // Ordinal 0 handles the install event, which needs install_timestamp. Without a
              // timestamp there is nothing to send, and list is null.
              when (IntEnums.ordinalOf(eventType)) {
                0 ->
                  if (timestamp != null) {
                    // A single install event with its timestamp
                    val eventData = mutableMapOf<String, Any?>()
                    eventData.putAll(extra)
                    eventData["event_name"] = "MobileAppInstall"
                    eventData["event_time"] = timestamp
                    listOf(eventData)
                  } else {
                    null
                  }

                // Ordinal 1 handles custom events. Each parsed event is laid over the shared
                // fields, so its own keys win on conflict.
                1 ->
                  if (customEvents.isNotEmpty()) {
                    customEvents.map {
                      mutableMapOf<String, Any?>().apply {
                        putAll(extra)
                        putAll(it)
                      }
                    }
                  } else {
                    null
                  }

                else -> null
              }
            } else {
              null
            }
          } else {
            list = null
          }
          if (list != null) {
            val datasets = GatewayEventSender.pendingEvents()
            datasets.addAll(list)
            // The queue keeps only the newest 1000 events. For example, 995 pending plus 10 new
            // gives a size of 5, so the 5 oldest are dropped and the queue is replaced by the
            // remaining 1000.
            val size = GatewayEventSender.pendingEvents().size - 1000
            if (size > 0) {
              val pending = GatewayEventSender.pendingEvents()
              val list2 = pending.drop(size)
              GatewayEventSender.pendingEventList = list2 as MutableList<Map<String, Any?>>
            }

            // Collect up to 10 events
            val max_events_per_request = 10
            // The batch size is the smaller of the queue size and 10. It is at least 1 here,
            // because a non-null list always has at least one event and was just appended.
            val currentSize = GatewayEventSender.pendingEvents().size
            val numEventsToSend =
              if (currentSize < max_events_per_request) {
                currentSize
              } else {
                max_events_per_request
              }
            val eventsToSend =
              GatewayEventSender.pendingEvents().slice(
                IntRange(0, numEventsToSend - 1),
              )

            // Remove sent events from the list
            val eventList = GatewayEventSender.pendingEvents()
            // The batch leaves the shared queue before the request is made. The same events are
            // handed to GatewayResponseHandler, so that handler gets exactly the set that was
            // sent.
            eventList.subList(0, eventsToSend.size).clear()

            // Create the JSON payload
            val eventListJson = JSONArray(eventsToSend)
            // The body is a JSON object of the form {"data": [events...], "accessKey": key}.
            val requestData =
              mapOf(
                Pair("data", eventListJson),
                Pair(
                  "accessKey",
                  (GatewayEventSender.credentials ?: throw UninitializedPropertyAccessException("credentials")).accessKey,
                ),
              )
            val json = JSONObject(requestData).toString()

            // Create headers
            val headers = mapOf("Content-Type" to "application/json")
            val factory =
              GatewayResponseHandler(eventsToSend)

            val urlPath = url
            try {
              val resp: String
              val status: Int
              val engine = URL(urlPath)
              val connection = engine.openConnection() as HttpURLConnection
              connection.setRequestMethod("POST")

              // Add headers
              for (key in headers.keys) {
                connection.setRequestProperty(key, headers[key])
              }


              // The method was set to POST just above, so output is enabled and the body can be
              // written.
              connection.setDoOutput(
                connection.getRequestMethod() == "POST" || connection.getRequestMethod() == "PUT"
              )

              connection.setConnectTimeout(60 * 1000)

              // Write the request body
              val outputStream =
                BufferedOutputStream(connection.getOutputStream())

              val writer =
                BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
              writer.write(json)

              writer.flush()
              writer.close()
              outputStream.close()

              // Reading the response code completes the request after the body stream has been
              // closed.
              status = connection.getResponseCode()

              val sb = StringBuilder()

              // The response body is read only for status codes in acceptedResponseCodes. For any
              // other status the handler gets an empty string.
              if (GatewayEventSender.acceptedResponseCodes.contains(status)) {
                val br =
                  BufferedReader(InputStreamReader(connection.getInputStream(), "UTF-8"))
                br.use { reader ->
                  while (true) {
                    val line = reader.readLine() ?: break
                    sb.append(line)
                  }
                }
              }
              resp = sb.toString()
              val logger = Z525Z.z2Z5z
              val responseCode = connection.getResponseCode()

              Z2Z.Z55Z5()
              val responseBody: String? = resp
              // The handler receives the body and the real HTTP status.
              factory.invoke(responseBody, status)

            } catch (e: UnknownHostException) {
              val logger = Z525Z.z2Z5z
              e.toString()
              Z2Z.Z55Z5()
              // A host that cannot be resolved is reported to the handler as status 503. Other
              // IOExceptions do not call the handler at all.
              factory.invoke(null, 503)
            } catch (e: IOException) {
              val logger = Z525Z.z2Z5z
              e.toString()
              Z2Z.Z55Z5()
            }
          }
        } else {
          // This branch is reached when the request path does not have exactly two "/" parts, and
          // no event is built.
          val logger = Z525Z.z2Z5z
          Z2Z.Z55Z5()
        }
      }
      5 -> AppLovinFullscreenActivity.z2zz(target as AppLovinFullscreenActivity)
      6 -> AppLovinNativeAdImpl.zZ5Z5(target as AppLovinNativeAdImpl)
      7 -> {
        // The branch acts only while the fragment is still available and bound to this same player
        // instance, compared by reference. A callback left over from a replaced player therefore
        // does nothing.
        val holder = target as FragmentViewCallbacks
        val fragment = holder.fragmentRef.get()
        if (fragment != null && fragment.boundPlayer === holder.player) {
          val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.getValue()
          // Before the fragment's view exists the lifecycle owner is null, so the player counts as
          // not resumed and is paused.
          val isResumed = lifecycleOwner != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
          when (isResumed) {
            true -> {
              // When the view is resumed, the ListUnwrapper.initialized flag picks the action: set
              // pauses, unset starts. When it is not resumed, the player is always paused.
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
      // The event is queued and sent to every listener in the set with event flag -1.
      8 -> (target as ListenerSet<Any?>).sendEvent(-1, ListenerEventDispatch(0))
      9 -> AudioTrackPool.z2zz(target as AudioTrackPool)
      10 -> BannerAdView.k(target as BannerAdView)
      11 -> BannerView.z2zz(target as BannerView)
      12 -> BannerViewPager.z2zz(target as BannerViewPager<*>)
      13 -> (target as ViewPagerFixedSizeLayout).requestLayout()
      14 -> BiddingBaseManager.z2z5Z(target as BiddingBaseManager)
      15 -> {
        // The detail fragment, if present, is added to the vegbar container and shown.
        // commitAllowingStateLoss lets this run even after the activity saved its state, at the
        // cost that the transaction may be lost if that state is restored.
        val mScenratioActivity = target as ScenratioActivity
        val mDetailFragment = mScenratioActivity.detailFragment
        if (mDetailFragment != null) {
          val transaction = mScenratioActivity.supportFragmentManager.beginTransaction()
          transaction.add(R.id.vegbar, mDetailFragment, null)
          transaction.show(mDetailFragment)
          transaction.commitAllowingStateLoss()
        }
        // A new FrameLayout is created on every run. It is passed on only when detailFragment is
        // not null, because the safe call skips it otherwise.
        val fl = FrameLayout(mScenratioActivity)
        mScenratioActivity.detailFragment?.setBottomExtraViewContent(fl, BottomExtraContent.DEFAULT_STYLE)
      }
      16 -> BufferCheckUtil.z2zz(target as BufferCheckUtil)
      19 -> {
        val task = target as GuardedTask
        // Once GuardedTask is recorded as a crashing class, later tasks of this type are skipped.
        // A throwable from perform() goes to CrashReporter and is not rethrown to the thread.
        if (!CrashReporter.crashingClasses.contains(GuardedTask::class.java)) {
          try {
            task.perform()
          } catch (th: Throwable) {
            CrashReporter.handleThrowable(GuardedTask::class.java, th)
          }
        }
      }
      // Runs the live data's own refresh runnable directly. The suppression is needed because that
      // member is not visible outside its library.
      21 -> @Suppress("INVISIBLE_REFERENCE") (target as ComputableLiveData<*>).refreshRunnable.run()
      22 -> {
        val holder = target as MediaNotificationHelper
        try {
          // future.get() blocks the thread running this task until the controller future
          // completes. Any exception, including a failed or cancelled future, is caught, so this
          // branch never throws.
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
        // Only pauses, and only when ListUnwrapper.initialized is set. Otherwise this id does
        // nothing.
        if (ListUnwrapper.initialized) {
          val ctx = PlayerStringKey.key
          Logger2.logger.debug(StringCipher.decode(ByteArray(0), ctx))
          StringCipher.decode(ByteArray(0), ctx)
          player.pausePlay()
        }
      }
      // Passing false to requestFocusAndShowKeyboard asks for focus and the keyboard on the given
      // EditText.
      24 -> ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
      else -> {}
    }
  }
}

/*
 * Handles an incoming intent, then forwards it to the host activity and closes itself. onCreate
 * first runs dispatchIntent, which compares an intent string with three keys and either tracks an
 * analytics event or cancels the episode's notification and tracks it. It then fires a matched
 * event through the app settings when the intent carries an episode and an event. Finally it
 * relaunches the host class with every extra of the incoming intent.
 */
package alrodor.conskres.carlit.ministrik

import com.zaldavik.drama.getAppSettings
import com.zaldavik.drama.getEpisodeFromIntent
import com.zaldavik.drama.getEventFromIntent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zaldavik.drama.ByteConstantsB
import com.zaldavik.drama.CacheUtil
import com.zaldavik.drama.cacheContextLabel
import com.zaldavik.drama.CallbackRegistry
import com.zaldavik.drama.CoroutineHub
import com.zaldavik.drama.NotificationCleaner
import com.zaldavik.drama.StringConstants4
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.trackEventSafely

class GlaosablActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Any exception from dispatchIntent is swallowed, so the event firing and forward below
		// still run.
		runCatching {
			dispatchIntent()
		}
		val episode = CacheUtil.getEpisodeFromIntent(intent)
		val event = CacheUtil.getEventFromIntent(intent)
		// fire runs only when the intent yields an episode and an event, the event maps to a type
		// and the episode converts to a handle; a null at any step skips it silently.
		if (episode != null && event != null) {
			val appSettings = CacheUtil.getAppSettings()
			val matchedType = CoroutineHub.findMatchingType(event)
			if (matchedType != null) {
				val matchedItem = CoroutineHub.toHandle(episode)
				if (matchedItem != null) {
					appSettings.fire(matchedType, matchedItem)
				}
			}
		}
		CacheUtil.getAppSettings()
		// FLAG_ACTIVITY_NEW_TASK plus a copy of all incoming extras lets the host read the same
		// episode and event data; finish then drops this activity from the back stack.
		val jumpIntent = Intent(this, CoroutineHub.hostClass).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
			putExtras(intent)
		}
		startActivity(jumpIntent)
		finish()
	}

	fun dispatchIntent() {
		// A value matching none of the three keys does nothing.
		when (CacheUtil.getIntentStringAlt(intent)) {
			StringConstants4.primaryKey -> {
				val action = intent.getStringExtra(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey))
				// A missing or empty action extra makes it track a fixed pair instead of the
				// action value.
				if (action.isNullOrEmpty()) {
					trackEventSafely(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey), StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey) to StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey))
				} else {
					trackEventSafely(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey), StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey) to action)
				}
			}
			StringConstants4.secondaryKey -> {
				// Each early return ends the branch before the cancel, so the notification is
				// cancelled only when the episode, the intent string and the event are all
				// present.
				val episode = CacheUtil.getEpisodeFromIntent(intent) ?: return
				CacheUtil.getIntentString(intent) ?: return
				val event = CacheUtil.getEventFromIntent(intent) ?: return
				// Cancels the notification posted under the episode's tag and base id.
				NotificationCleaner.getNotificationManager().cancel(episode.notifyTag, episode.notifyIdBase)
				trackEventSafely(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey), StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey) to cacheContextLabel(event), StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey) to event.store, StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey) to episode.sdkId)
				CallbackRegistry.drainCallbacks()
			}
			StringConstants4.tertiaryKey -> {
				if (CacheUtil.getEpisodeFromIntent(intent) != null) {
					CacheUtil.getIntentString(intent)
				}
			}
		}
	}
}

/*
 * Collects shared helpers for a drama and ads feature: a converter that returns any input's string
 * form and builds a loader, plus static utilities on the companion object. The frequency helpers
 * keep a per-model timestamp in PropertyHolder.primaryPanel and a daily count in headerPanel under
 * the model id with "_time" appended, and treat the count as zero once the stored day differs from
 * today. Key syncing reads key sets from ScannerConfig.state, groups each key's events by type,
 * and launches refreshSources on TaskScheduler.scope for matching SourceLoader tasks.
 * syncKeys(false) claims SyncFlags.pipelineDone under the lock instance, so only one caller runs
 * the pending pass while that flag stays set.
 */
package com.zaldavik.drama

import android.util.Base64
import java.io.ByteArrayInputStream
import java.util.Calendar
import kotlin.math.max
import kotlinx.coroutines.launch

class Mapper : BodyConverter2<Any, Any>, Converter2 {
    /**
     * Returns fileData.toString() whatever its type, so the output is only as useful as that
     * type's toString.
     */
    override fun convert(fileData: Any): Any {
        return fileData.toString()
    }

    /**
     * Ignores fetcherFactory and creates a new MultiTypeModelLoader with a fresh SdkHelper and 0
     * on every call.
     */
    override fun build(fetcherFactory: LoaderRegistry): Loader3 {
        return MultiTypeModelLoader(SdkHelper(), 0)
    }

    companion object {
        @JvmField
        val firstInstance = Mapper()

        @JvmField
        val secondInstance = Mapper()

        @JvmField
        val thirdInstance = Mapper()

        /**
         * Used as the monitor object in syncKeys.
         */
        @JvmField
        val lock = Mapper()

        /**
         * Volatile so a write from one thread is seen by readers on other threads without locking.
         */
        @JvmField
        @Volatile
        var syncPending = false

        @JvmStatic
        fun isSameDay(first: Long, second: Long): Boolean {
            // A zero or negative stamp counts as never checked, so checkFrequency resets the count
            // for it.
            if (first <= 0L || second <= 0L) return false
            val calA = Calendar.getInstance().apply { timeInMillis = first }
            val calB = Calendar.getInstance().apply { timeInMillis = second }
            // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR in the default time zone,
            // so 23:59 and 00:01 of the next day give false even though they are two minutes
            // apart.
            return calA[1] == calB[1] && calA[6] == calB[6]
        }

        @JvmStatic
        fun getKeySet(flags: Boolean): Set<String> {
            // true reads the forced key set and false reads the pending set.
            return if (flags) {
                ScannerConfig.state.forcedKeys
            } else {
                StringCipher.decrypt(byteArrayOf(), SyncCipherKey.KEY)
                ScannerConfig.state.pendingKeys
            }
        }

        @JvmStatic
        fun decodeImageDataUrl(dataUrl: String): ByteArrayInputStream {
            // An accepted input looks like "data:image/png;base64,<payload>"; each failed require
            // throws IllegalArgumentException with its message.
            require(dataUrl.startsWith("data:image")) { "Not a valid image data URL." }
            // The first comma splits the metadata from the payload, because the base64 alphabet
            // contains no comma.
            val commaIndex = dataUrl.indexOf(',')
            require(commaIndex != -1) { "Missing comma in data URL." }
            val metaPart = dataUrl.substring(0, commaIndex)
            require(metaPart.endsWith(";base64")) { "Not a base64 image data URL." }
            val base64String = dataUrl.substring(commaIndex + 1)
            // Android's Base64.decode throws IllegalArgumentException on malformed input, so bad
            // payloads fail here.
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            return ByteArrayInputStream(decodedBytes)
        }

        @JvmStatic
        fun dispatchEvents(inputKey: String) {
            // An unknown key gives an empty list, which leads to the early return below.
            val keysList = ScannerConfig.state.eventsByKey[inputKey].orEmpty()

            // Groups descriptions by event type and the next line dedupes them; three events of
            // type A described x, x and y become A to {x, y}.
            val grouped = keysList.groupBy({ it.type }, { it.payload.resolveDescription() })
            val evtBuckets = grouped.mapValues { it.value.toSet() }
            // No events for the key means no telemetry and no loader work.
            if (evtBuckets.isEmpty()) return

            Telemetry.DEFAULT.also { telemetry ->
                val countResult = evtBuckets.mapValues { it.value.size }
                StringCipher.decrypt(byteArrayOf(), SyncCipherKey.KEY)
                StringCipher.decrypt(byteArrayOf(), SyncCipherKey.KEY)
                countResult.toString()
                telemetry.javaClass
            }

            evtBuckets.forEach { (type, detailList) ->
                val sched = TaskScheduler
                val loader = sched.findTaskByKind(type) as? SourceLoader
                // A loader is refreshed only when it is a SourceLoader, has at least one
                // description and has a non-empty primary or fallback list.
                if (loader != null && detailList.isNotEmpty() && (loader.primary.isNotEmpty() || loader.fallback.isNotEmpty())) {
                    // Set before launch, so started is already true when the coroutine begins.
                    loader.started = true
                    sched.scope.launch {
                        refreshSources(loader, detailList)
                    }
                }
            }
        }

        @JvmStatic
        fun getCount(modelId: String): Int {
            // Model "abc" stores its daily count under "abc_time" and its last-check stamp under
            // "abc".
            val dateTag = TextConcat.concat(modelId, "_time")
            val holder = PropertyHolder

            // Read-only: returns the stored count only when the last check was today, otherwise 0,
            // and writes nothing.
            val lastCheckTs = holder.primaryPanel.getLong(modelId)
            val nowTs = System.currentTimeMillis()
            val sameDay = isSameDay(lastCheckTs, nowTs)

            var countVal = 0
            if (sameDay) {
                countVal = holder.headerPanel.getInt(dateTag)
            }
            return countVal
        }

        @JvmStatic
        fun checkFrequency(maxFreq: Int, modelId: String): Pair<Boolean, Int> {
            val dateTag = TextConcat.concat(modelId, "_time")

            val holder = PropertyHolder
            val lastCheckTs = holder.primaryPanel.getLong(modelId)
            val nowTs = System.currentTimeMillis()
            val sameDay = isSameDay(lastCheckTs, nowTs)

            var countVal = 0
            if (sameDay.not()) {
                // setLong takes the value before the key, the reverse of setInt below.
                holder.primaryPanel.setLong(nowTs, modelId)
                holder.headerPanel.setInt(dateTag, countVal)
            } else {
                countVal = holder.headerPanel.getInt(dateTag)
            }

            // A maxFreq of 0 means no cap, so use is always allowed.
            return if (maxFreq == 0) {
                true to countVal
            } else {
                val canUse = countVal < maxFreq
                canUse to countVal
            }
        }

        @JvmStatic
        fun syncKeys(forceValid: Boolean) {
            // The forced path skips the lock and the pipelineDone flag and dispatches every forced
            // key on each call.
            if (forceValid) {
                getKeySet(true).forEach { keyVal ->
                    dispatchEvents(keyVal)
                }
                return
            }

            val pendingKeys = getKeySet(false)
            // Only one caller may run the pending sync; the flag is claimed under the lock
            val claimed = synchronized(lock) {
                // An empty pending set returns false without setting the flag, so a later call
                // that finds keys can still claim the pass.
                if (SyncFlags.pipelineDone || pendingKeys.isEmpty()) {
                    false
                } else {
                    SyncFlags.pipelineDone = true
                    true
                }
            }
            // A caller that did not claim the pass dispatches nothing.
            if (!claimed) {
                Telemetry.DEFAULT.also { telemetry ->
                    StringCipher.decrypt(byteArrayOf(), SyncCipherKey.KEY)
                    telemetry.javaClass
                }
                return
            }
            Telemetry.DEFAULT.also { telemetry ->
                StringCipher.decrypt(byteArrayOf(), SyncCipherKey.KEY)
                pendingKeys.toString()
                telemetry.javaClass
            }

            // Dispatch runs outside the synchronized block, so the lock is not held while
            // coroutines are launched.
            pendingKeys.forEach { keyVal ->
                dispatchEvents(keyVal)
            }
        }

        @JvmStatic
        fun filterValid(dramaList: List<DramaSummary>): ArrayList<DramaSummary> {
            StringCipher.decrypt(byteArrayOf(), DramaCipherKey.KEY)
            // Checked once before the loop; when it is false, items whose sourceType equals the
            // decrypted value are dropped. Order is kept and a new list is returned.
            val accessOk = AppContextProvider.checkStatus()
            val greenItems = ArrayList<DramaSummary>()
            for (item in dramaList) {
                if (item.sourceType == StringCipher.decrypt(byteArrayOf(), DramaCipherKey.KEY) && !accessOk) {
                    continue
                }
                greenItems.add(item)
            }
            return greenItems
        }

        @JvmStatic
        fun buildDescription(evt: TrackingEvent) {
            // Each when over an enum lists every constant, so a new AdType, HighlightCategory or
            // AdSourceType constant needs a branch here to compile.
            when (evt.source) {
                AdType.REWARDED -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdType.INTERSTITIAL -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdType.BANNER -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdType.NATIVE -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdType.APP_OPEN -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdType.SPLASH -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdType.NONE -> Unit
            }
            StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
            when (evt.kind) {
                HighlightCategory.Milestone -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Gallery -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Hilite -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Photo -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Media -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Receipt -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Moment -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Alert -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Access -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Visit -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.Habit -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                HighlightCategory.System -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
            }

            when (evt.kind) {
                HighlightCategory.Gallery,
                HighlightCategory.Photo,
                HighlightCategory.Media -> {
                    val r0 = evt.ratio
                    // A ratio of zero or below adds no ratio text.
                    if (r0 > 0f) {
                        val top = StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                        top + r0
                    }
                }

                // The escaped dollar sign is a literal character before the amount, not a string
                // template.
                HighlightCategory.Alert -> {
                    "\$" + evt.amount
                }

                HighlightCategory.Hilite,
                HighlightCategory.Visit -> {
                    // Null or blank values count as absent, giving four cases: both parts joined
                    // by a separator, only one part with its own prefix, or nothing.
                    val header = evt.extra?.takeIf { it.isNotBlank() }
                    val extra = evt.suffix?.takeIf { it.isNotBlank() }
                    when {
                        header != null && extra != null -> {
                            val sb = StringBuilder()
                            BuilderHelper.appendDecodedThen(byteArrayOf(), EventCipherKey.KEY, sb, header)
                            val mark = StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                            sb.append(mark).append(extra)
                        }

                        header != null -> {
                            val pre = StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                            pre + header
                        }

                        extra != null -> {
                            val pre = StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                            pre + extra
                        }

                        else -> {}
                    }
                }

                HighlightCategory.Milestone,
                HighlightCategory.Receipt,
                HighlightCategory.Moment,
                HighlightCategory.Access,
                HighlightCategory.Habit,
                HighlightCategory.System -> {
                    // no-op
                }
            }

            StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
            when (evt.level) {
                AdSourceType.DEFAULT -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdSourceType.ADMOB -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdSourceType.TOPON -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
                AdSourceType.FACEBOOK -> StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
            }
            StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)

            val excerpt = evt.detail
            // Only a detail that is non-blank and differs from the decrypted value reaches the
            // extra step.
            if (!excerpt.isNullOrBlank() && excerpt != StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)) {
                StringCipher.decrypt(byteArrayOf(), EventCipherKey.KEY)
            }
        }

        @JvmStatic
        fun classifyRatio(item: DramaSummary): Category {
            StringCipher.decrypt(byteArrayOf(), DramaCipherKey.KEY)
            StringCipher.decrypt(byteArrayOf(), DramaCipherKey.KEY)
            val total = item.countEpisodes()
            // The further of playMode and currentEpisode counts as watched, clamped to at least 0.
            val watched = max(item.playMode, item.currentEpisode).coerceAtLeast(0)

            // A zero or negative episode total gives a score of 0 instead of dividing by zero.
            val rawScore = if (total > 0) {
                // Use toFloat to prevent Int division truncation
                (watched.toFloat() / total.toFloat()).coerceIn(0f, 1f)
            } else {
                0f
            }

            // A NaN or infinite score falls back to 0f, which classifies as NONE.
            val finalScore = if (rawScore.isFinite()) rawScore else 0f

            // With 20 episodes, 19 watched gives 0.95 for HIGH, 17 gives 0.85 for MEDIUM, 2 gives
            // 0.10 for LOW and 1 gives 0.05 for NONE.
            return when (finalScore) {
                in 0.95f..Float.MAX_VALUE -> Category.HIGH
                in 0.80f..<0.95f -> Category.MEDIUM
                in 0.060001f..<0.80f -> Category.LOW
                else -> Category.NONE
            }
        }
    }
}

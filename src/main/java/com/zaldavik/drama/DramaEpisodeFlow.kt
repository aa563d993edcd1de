/*
 * Fetches a language-specific list of entries from the startup service, picks the next entry with
 * a positive count that the stored tag list does not yet hold, and emits a copy of it carrying the
 * source id of a randomly picked URL. SettingsHolder.primaryTag holds the counts already used, so
 * each call rotates one step through the list and starts over once all have been used. The tag
 * list is read, possibly cleared, extended and written back before the URL is chosen.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun SeedSampler.emitDramaEpisode(
    collector: FlowCollector<ConfigEntry>
) {
    val acceptLanguageStr = CurrentUserId.resolveLanguage()
    val appStartupService = StartupTracker.getService()
    val dec0 = appStartupService.fetchByLanguage(StringCipher.decode(byteArrayOf(), CipherKeys.key), acceptLanguageStr)

    val apiResultResult = runCatching {
        val jsonObject = JSONObject(JsonUtils.toJsonString(dec0))
        val rawList = dec0[StringCipher.decode(byteArrayOf(), CipherKeys.key)] as List<*>
        val chapters = rawList.map { item ->
            val factory0 = ConfigEntry::class.java.getDeclaredConstructor().newInstance()
            factory0.create(JSONObject(item?.let { JsonUtils.toJsonString(it) } ?: "")) as ConfigEntry
        }

        ApiResult(
            message = jsonObject.optString(StringCipher.decode(byteArrayOf(), CipherKeys.key)),
            code = jsonObject.optString(StringCipher.decode(byteArrayOf(), CipherKeys.key)),
            serverTime = jsonObject.optLong(StringCipher.decode(byteArrayOf(), CipherKeys.key)),
            timezone = jsonObject.optString(StringCipher.decode(byteArrayOf(), CipherKeys.key)),
            data = chapters
        )
    }

    val apiResult = apiResultResult

    val seeds = (apiResult.getOrNull()?.data as List<ConfigEntry>?) ?: emptyList()

    // Entries with a count of zero or less are dropped, and the count's text serves as each
    // entry's identity from here on.
    val episodeSeeds = seeds.filter { it.count > 0 }
    if (episodeSeeds.isEmpty()) {
        throw RuntimeException(StringCipher.decode(byteArrayOf(), CipherKeys.key))
    }

    val interactivesandoutrage = episodeSeeds.map { it.count.toString() }

    // Determine progress from the stored tags
    val prefStr: String = SettingsHolder.primaryTag

    val inputSplit = splitNonBlank(prefStr)

    val coggyordie = MutableList(inputSplit.size) { inputSplit[it] }

    // Start over once every episode has already been used
    var discernment = true
    // The flag stays true only if every count is already stored: with counts 3 and 5 and stored
    // tags "3" and "5", the list is cleared and 3 is chosen again.
    for (t in interactivesandoutrage) {
        if (t !in coggyordie) {
            discernment = false
            break
        }
    }

    if (discernment) {
        coggyordie.clear()
        Logger2.instance.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.key))
    }

    // Pick the next unused episode
    val hashemplinetheclaims = interactivesandoutrage.firstOrNull { it !in coggyordie }
    // When several entries share a count, the first of them is taken.
    val apologised = episodeSeeds.find { it.count.toString() == hashemplinetheclaims }
        ?: throw RuntimeException(StringCipher.decode(byteArrayOf(), CipherKeys.key))

    val counterentropic = appendAndJoin(coggyordie, apologised.count.toString())

    SettingsHolder.primaryTag = counterentropic

    val nowords = AppContextProvider.checkStatus()

    val familymemories: String

    if (nowords) {
        familymemories = StringCipher.decode(byteArrayOf(), CipherKeys.key)
    } else {
        familymemories = StringCipher.decode(byteArrayOf(), CipherKeys.key)
    }

    // The status flag from checkStatus selects which pool pickRandom draws from, and also which
    // text goes into the error message when nothing is found.
    val url = pickRandom(nowords)
        ?: throw RuntimeException(
            StringCipher.decode(byteArrayOf(), CipherKeys.key) +
                (if (nowords) StringCipher.decode(byteArrayOf(), CipherKeys.key)
                else StringCipher.decode(byteArrayOf(), CipherKeys.key)) +
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
        )

    Logger2.instance.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.key))

    val id = url.sourceId

    // All fields are copied from the chosen entry except the last, which becomes the picked URL's
    // source id.
    val wd = ConfigEntry(apologised.count, apologised.label, apologised.url, apologised.type, apologised.value, id)
    collector.emit(wd)
}

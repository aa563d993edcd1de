package com.zaldavik.drama

import org.json.JSONObject

/** The flow whose collector picks one random element of each list (IndexedFlow in mode 14). */
typealias RandomItemSource = IndexedFlow

/**
 * An episode-list entry of a server answer (ShortPlayCollector2 mode 8). Nothing reads its fields,
 * so none are kept.
 */
class EpisodeDto : JsonObjectFactory {
    override fun create(json: JSONObject?): Any = this
}

/** A cover answer of the server (ShortPlayCollector2 mode 13). Nothing reads its fields, so none are kept. */
class CoverConfig : JsonObjectFactory {
    override fun create(json: JSONObject?): Any = this
}

/** The local database the play entries are kept in (the app's drama database). */
object DramaStore {
    fun dao(): AppDatabase = AppContextProvider.getRepository()
}

/** The key the stored entries are looked up by: the user's current content language. */
object DramaSession {
    fun currentKey(): String = CurrentUserId.currentLanguage()
}

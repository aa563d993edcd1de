package com.zaldavik.drama

/**
 * The IO step of [runEpisodeWatch]: stores [episode] as the furthest episode watched of [drama], under the drama's key
 * (its sourceId, the same key ShortPlayRequestLambda and SaveLambda save the other players' episodes under).
 */
@Suppress("FunctionName")
suspend fun EpisodeWatchBlock(drama: DramaSummary, episode: Int) {
    AppContextProvider.getRepository().saveEntry(drama.sourceId, episode)
}

/** The log facade runEpisodeWatch writes its (hidden) message to; it goes to Logger2. */
object Cosine {
    @JvmStatic
    fun e(message: String) {
        Logger2.logger.log(message)
    }
}

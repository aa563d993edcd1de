/*
 * Chooses dramas the user has not been shown yet, keeping journals of used source ids in AppPrefs.
 * pickNextUnused takes history from CacheCleaner.findOlderThan(7) and records its pick in the
 * secondTag journal. syncAll queries the repository, sorts the rows, skips ids already journaled,
 * and replaces any entry classified HIGH with a batch from BatchResolver. Once every candidate id
 * is journaled, that journal is cleared so the cycle starts again. Journals are stored as single
 * strings joined by one separator and keep at most the 50 most recent ids.
 */
package com.zaldavik.drama

import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders

/**
 * SeedSampler: picks history entries whose ids are not yet in the stored id journals.
 */
class SeedSampler : SamplerBase(4) {

    val firstSeeds: List<Int> = listOf(1, 2, 3)
    val secondSeeds: List<Int> = listOf(4, 1)

    suspend fun pickNextUnused(): DramaSummary? {
        val history = CacheCleaner.findOlderThan(7)
        if (history.isEmpty()) {
            Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            return null
        }
        val ids = history.map { it.sourceId }
        // Blank pieces are dropped, so an empty preference gives an empty journal.
        val journal = splitNonBlank(AppPrefs.secondTag.get()).toMutableList()

        // Every id has already been used: start the journal over.
        val firstUnused = ids.firstOrNull { !journal.contains(it) }
        if (firstUnused == null) {
            journal.clear()
            Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        }

        // Takes the first entry in history order whose id is not journaled. For example, history
        // ids [a, b, c] with journal [a] picks b; after a reset it picks a.
        val chosen = history.firstOrNull { journal.contains(it.sourceId) == false } ?: return null
        // Keeps the last 49 journal ids and adds the new one, so the stored journal never exceeds
        // 50 ids.
        val joined = appendAndJoin(journal, chosen.sourceId)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        // Saved before returning so the next call skips this id.
        AppPrefs.secondTag.set(joined)
        Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return chosen
    }

    suspend fun syncAll(): RouteKey? {
        val repository = AppContextProvider.getRepository()
        val activeUserId = CurrentUserId.currentLanguage()
        // With no active id string, the query runs with no arguments; otherwise the ids are bound
        // through placeholders, one per id.
        val dramas = if (activeUserId == null) {
            val sql = StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            performSuspending(repository.database, true, false, StatementQuery(sql, emptyList<String>(), repository, 3)) as List<DramaSummary>
        } else {
            val ids = splitNonBlank(activeUserId)
            val builder = StringBuilder()
            builder.append("\n")
            TextAppender.appendDecoded(byteArrayOf(), CipherKeys.KEY, builder, "\n")
            TextAppender.appendDecoded(byteArrayOf(), CipherKeys.KEY, builder, "\n")
            builder.append(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            builder.append("\n")
            builder.append(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            // Room's appendPlaceholders writes ids.size comma-separated question marks, matching
            // the size of the argument list passed below.
            appendPlaceholders(builder, ids.size)
            TextAppender.appendDecoded(byteArrayOf(), CipherKeys.KEY, builder, "\n")
            val sql = builder.append(StringCipher.decode(byteArrayOf(), CipherKeys.KEY)).append("\n").append("        ").toString()
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            performSuspending(repository.database, true, false, StatementQuery(sql, ids, repository, 1)) as List<DramaSummary>
        }

        // Sorts by status ascending and by newest timestamp within a status. For example, (0, t5),
        // (0, t9), (1, t20) becomes t9, t5, t20.
        val sorted = dramas.sortedWith(compareBy<DramaSummary> { it.status }.thenByDescending { it.timestamp })
        if (sorted.isEmpty()) {
            Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            return null
        }

        val ids = sorted.map { it.sourceId }
        // This journal is read from primarySink, separately from the one pickNextUnused keeps.
        val journal = splitNonBlank(AppPrefs.primarySink.get()).toMutableList()

        // Every id has already been used: start the journal over.
        if (ids.firstOrNull { !journal.contains(it) } == null) {
            journal.clear()
            Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        }

        val newIds = mutableListOf<String>()
        for (drama in sorted) {
            val id = drama.sourceId
            // newIds also skips duplicate ids within a single query result.
            if (journal.contains(id) || newIds.contains(id)) continue
            
            // The id is recorded before processing, so an entry whose batch request fails still
            // counts as tried.
            newIds += id
            val cat = Mapper.classifyRatio(drama)
            val picked = drama.processEntry(cat)
            if (picked != null) {
                // Joins the old journal with the ids tried so far and keeps only the last 50. For
                // example, 48 old ids plus 3 new ones drops the oldest.
                AppPrefs.setPrimaryTag(joinFilteredLines(journal, newIds))
                Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
                StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
                return RouteKey(picked, cat)
            }
        }
        // When nothing was picked, the tried ids are still saved so the next sync moves past them.
        if (newIds.isNotEmpty()) {
            AppPrefs.setPrimaryTag(joinFilteredLines(journal, newIds))
        }
        return null
    }

    /**
     * Non-HIGH entries are returned unchanged; a HIGH entry is replaced by a batch result, and a
     * null result makes syncAll try the next drama.
     */
    suspend fun DramaSummary.processEntry(cat: Category): DramaSummary? {
        if (cat != Category.HIGH) return this
        
        val requested = requestBatch()
        if (requested == null) {
            Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        }
        return requested
    }

    /**
     * Hands BatchResolver this sampler, the stored request and size tags, randomFirstSeed for draw
     * counts, and pickRandom as the source of each draw.
     */
    suspend fun requestBatch(): DramaSummary? =
        BatchResolver.resolve(this, StringCipher.decode(byteArrayOf(), CipherKeys.KEY), AppPrefs.requestTag.get(), ::randomFirstSeed, AppPrefs.sizeTag.get(), SeedSampler::pickRandom)

    fun splitNonBlank(raw: String) = raw.split(StringCipher.decode(byteArrayOf(67), CipherKeys.KEY)).filter { it.isNotBlank() }
    fun joinFilteredLines(prev: List<String>, next: List<String>) = (prev + next).filter { it.isNotBlank() }.takeLast(50).joinToString(StringCipher.decode(byteArrayOf(67), CipherKeys.KEY))
    fun appendAndJoin(list: Collection<String>, next: String) = list.toMutableList().takeLast(49).toMutableList().apply { add(next) }.joinToString(StringCipher.decode(byteArrayOf(67), CipherKeys.KEY))

    /** One of [firstSeeds], drawn at random: how many draws [BatchResolver] may make for a batch. */
    fun randomFirstSeed(): Int = firstSeeds.random()

    /** The recommended drama of the next batch ([requestBatch]) as [WidgetRenderer] shows it, or null. */
    suspend fun sample(): DramaSample? = requestBatch()?.let {
        DramaSample(it.sourceId, it.coverUrl, it.resolveTitle(), it.resolveDescription())
    }

    /**
     * true draws from Collector, false from DefaultFetcher with argument 2; a null payload or an
     * empty list yields null.
     */
    suspend fun pickRandom(isFirst: Boolean): DramaSummary? {
        val selected = if (!isFirst) {
            val feed = DefaultFetcher()
            feed.fetchAndNotify(2).extractPayload()?.randomOrNull()
        } else {
            val collector = Collector()
            collector.collect()?.extractPayload()?.randomOrNull()
        }
        return selected
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        }
    }
}

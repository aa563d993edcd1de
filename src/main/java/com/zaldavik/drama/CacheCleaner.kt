/*
 * Finds or deletes cached drama entries older than a given number of days. deleteOlderThan builds
 * a delete statement with one placeholder per language and runs it through Room's
 * performSuspending on the repository database. findOlderThan loads the current language's items,
 * keeps those OlderThanPredicate accepts for the cutoff and drops those BrokenUrlDetector matches.
 * hasOlderThan reports whether that list is non-empty.
 */
package com.zaldavik.drama

import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import kotlin.time.Duration.Companion.days

object CacheCleaner {

    suspend fun deleteOlderThan(days: Int): Boolean {
        // Cutoff in epoch milliseconds, for example days = 7 gives now minus 604,800,000 ms; a
        // negative count puts the cutoff in the future.
        val cutoff = System.currentTimeMillis() - days.days.inWholeMilliseconds
        val lang = DramaJsonHelper.getCurrentLanguage()
        var languages = listOf(
            StringCodec.decode(byteArrayOf(6, 13), CodecKeys.KEY),
            StringCodec.decode(byteArrayOf(), CodecKeys.KEY),
            StringCodec.decode(byteArrayOf(), CodecKeys.KEY)
        )
        // Unknown languages are matched on their own only
        if (!languages.contains(lang)) {
            languages = listOf(lang)
        }
        val repository = AppContextProvider.getRepository()
        // Delete statement with one placeholder per language
        val builder = StringBuilder()
        builder.append("\n")
        TextAppender.appendDecoded(byteArrayOf(), CodecKeys.KEY, builder, "\n")
        TextAppender.appendDecoded(byteArrayOf(), CodecKeys.KEY, builder, "\n")
        builder.append(StringCodec.decode(byteArrayOf(), CodecKeys.KEY))
        builder.append("\n")
        builder.append(StringCodec.decode(byteArrayOf(), CodecKeys.KEY))
        TextAppender.appendDecoded(byteArrayOf(), CodecKeys.KEY, builder, "\n")
        builder.append(StringCodec.decode(byteArrayOf(), CodecKeys.KEY))
        // The placeholder count must equal the number of languages DeleteQuery binds, so three
        // languages give "?,?,?".
        appendPlaceholders(builder, languages.size)
        val sql = builder.append(StringCodec.decode(byteArrayOf(), CodecKeys.KEY)).append("\n").append("        ").toString()
        StringCodec.decode(byteArrayOf(), CodecKeys.KEY)
        val deleted = performSuspending(repository.database, true, false, DeleteQuery(cutoff, sql, languages))
        // The block's result is treated as a row count, so this is true only when at least one row
        // was deleted.
        return (deleted as Number).toInt() > 0
    }

    /**
     * Runs the full load and filtering of findOlderThan just to test for emptiness.
     */
    suspend fun hasOlderThan(days: Int): Boolean = findOlderThan(days).isNotEmpty()

    suspend fun findOlderThan(days: Int): List<DramaSummary> {
        val cutoff = System.currentTimeMillis() - days.days.inWholeMilliseconds
        val cache = AppContextProvider.getRepository()
        val lang = DramaJsonHelper.getCurrentLanguage()
        return (ShortPlayUtils.queryItemsAsync(cache, lang) as List<DramaSummary>)
            .asSequence()
            .filter(OlderThanPredicate(cutoff, 0))
            .filterNot(BrokenUrlDetector(27))
            .toList()
    }
}

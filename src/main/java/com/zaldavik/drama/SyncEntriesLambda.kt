/*
 * Merges incoming summaries with the stored rows that share their source ids and writes the result
 * back. A null or empty list returns before any query. Otherwise each id gets one placeholder in a
 * read query, and each incoming entry is merged with its stored match. The merged list then goes
 * to one batch write.
 */
package com.zaldavik.drama

import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun AppDatabase.syncEntries(entries: List<DramaSummary>?) {
  if (entries == null) return
  if (entries.isEmpty()) return
  // Using this copy keeps the ids, the merge and the write on the same entries.
  val snapshot = entries.toList()

  val ids = snapshot.map { it.sourceId }

  val builder = StringBuilder()
  builder.append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
  appendPlaceholders(builder, ids.size)
  val sql = builder.append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).toString()
  StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
  val query = StatementQuery(sql, ids, this, 5)
  val found = performSuspending(database, true, false, query)
  @Suppress("UNCHECKED_CAST")
  val existingRows = (found as Iterable<DramaSummary>).toList()

  // A stored row whose language changed is reset to the incoming language and content;
  // otherwise empty incoming fields keep the stored values.
  val merged = snapshot.map { s ->
    val existing = existingRows.firstOrNull { it.sourceId == s.sourceId }
    // With no stored match the entry is written unchanged; if several rows match, the first one
    // wins.
    if (existing == null) return@map s
    // When incoming rawJson is empty, this reset is skipped even though the language differs.
    if (existing.language != s.language && s.rawJson.isNotEmpty()) {
      return@map DramaSummary.copyWith(
        existing,
        language = s.language,
        rawJson = s.rawJson.ifEmpty { existing.rawJson },
        coverUrl = "",
        title = "",
        description = "",
        tags = emptyList(),
        rank = s.rank,
        version = s.version,
      )
    }

    // Numeric fields always take incoming values, even zero; an empty incoming title with stored
    // title X keeps X.
    return@map DramaSummary.copyWith(
      existing,
      language = s.language,
      rawJson = s.rawJson.ifEmpty { existing.rawJson },
      coverUrl = s.coverUrl.ifEmpty { existing.coverUrl },
      title = s.title.ifEmpty { existing.title },
      description = s.description.ifEmpty { existing.description },
      episodeTotal = s.episodeTotal,
      tags = s.tags.ifEmpty { existing.tags },
      rank = s.rank,
      tagline = s.tagline.ifEmpty { existing.tagline },
      weight = s.weight,
      stage = s.stage,
      stageCount = s.stageCount,
      version = s.version,
    )
  }

  val write = BatchWriter(14, this, merged)
  performSuspending(database, false, true, write)
}

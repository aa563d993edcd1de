/*
 * Reads a response map as JSON and, when its code is 0, takes a list array from one of three
 * places, parses a video model from it for pkgName and stores the model, the list and any category
 * id in item. result.element is set to true only on that full success. Every other branch just
 * logs and leaves result and item as they were, so a caller holding the same BooleanRef sees the
 * outcome after invoke returns.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ParseJsonSuspendLambda(
	private val map: HashMap<*, *>,
	private val pkgName: String?,
	private val item: CachedVideoInfo,
	private val result: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
		val json = JSONObject(map)
		val logger = Logger2.logger
		logger.tag(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
		StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
		ResponseInspector.inspect(json)
		// optInt falls back to -1 when the field is absent or not a number, so only an explicit 0
		// reaches parsing.
		val code = json.optInt(StringCipher.decode(byteArrayOf(), ParserKeyTable.key), -1)
		json.optString(
			StringCipher.decode(byteArrayOf(), ParserKeyTable.key),
			StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
		)
		if (code == 0) {
			// The list may sit under one of two top-level keys or inside a nested object
			val array = json.optJSONArray(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
			// The lookups are tried in order and the first array found wins; in the nested case
			// the category id is read from the nested object first and from the top level only if
			// absent there.
			val snapshot: DramaListSnapshot?
			if (array != null) {
				val source = StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
				val categoryId = DramaListLoader.optLongOrNull(StringCipher.decode(byteArrayOf(), ParserKeyTable.key), json)
				snapshot = DramaListSnapshot(array, source, categoryId)
			} else {
				val fallbackArray = json.optJSONArray(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
				if (fallbackArray != null) {
					val source = StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
					val categoryId = DramaListLoader.optLongOrNull(StringCipher.decode(byteArrayOf(), ParserKeyTable.key), json)
					snapshot = DramaListSnapshot(fallbackArray, source, categoryId)
				} else {
					val data = json.optJSONObject(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
					if (data != null) {
						val nestedArray = data.optJSONArray(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
						if (nestedArray != null) {
							val source = StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
							val categoryId = DramaListLoader.optLongOrNull(StringCipher.decode(byteArrayOf(), ParserKeyTable.key), data)
								?: DramaListLoader.optLongOrNull(StringCipher.decode(byteArrayOf(), ParserKeyTable.key), json)
							snapshot = DramaListSnapshot(nestedArray, source, categoryId)
						} else {
							snapshot = null
						}
					} else {
						snapshot = null
					}
				}
			}
			if (snapshot != null) {
				val id = pkgName
				// A null or empty pkgName skips parsing and leaves item unchanged, as does a null
				// video model below.
				if (!id.isNullOrEmpty()) {
					val items = snapshot.items
					val videoModel = VideoEngineHelper.parseVideoModel(id, items)
					if (videoModel != null) {
						item.model = videoModel
						val videoInfo = item.videoInfo
						// Stores the list's string form, or null when items is null.
						videoInfo.setListData(items?.toString())
						val categoryId = snapshot.categoryId
						// The category id is overwritten only when one was found, so an earlier
						// value otherwise stays.
						if (categoryId != null) {
							item.videoInfo.categoryId = categoryId
						}
						result.element = true
						val next = item.videoInfo.next
						val hasNext = !(next == null || next.length == 0)
						logger.tag(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
						StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
						categoryId?.toString() ?: StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
					} else {
						logger.tag(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
						StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
					}
				} else {
					logger.tag(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
					StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
				}
			} else {
				logger.tag(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
				StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
			}
		} else {
			logger.tag(StringCipher.decode(byteArrayOf(), ParserKeyTable.key))
			StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
			StringCipher.decode(byteArrayOf(), ParserKeyTable.key)
		}
	}
}

/*
 * Reads each row's id and time field from the writable database, collects ids whose field fails to
 * parse or fails ListUnwrapper.isToday, then passes them all, joined, to one execSQL statement.
 */
package com.zaldavik.drama

/**
 * 已过期 ID 清理器 — 读取 ID 及其时间字段，
 * 删除时间字段无法解析或不满足 [ListUnwrapper.isToday] 的 ID。
 */
class ExpiredIdsCleaner(
    private val repository: DatabaseHolder
) {

    /**
     * 清理已过期的 ID：先在内存中筛选，再一次性删除。
     */
    fun clean() {
        val db = repository.openWritableDatabase()
        val rows = mutableListOf<Long>()
        db.query(StringCodec.decode(byteArrayOf(), SqlStringKeys.key)).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // A null time field becomes an empty string and goes through the same parse check.
                val ts = cursor.getString(1) ?: ""
                val expiry = ListUnwrapper.parseLongField(ts)
                if (expiry == null || !ListUnwrapper.isToday(expiry)) {
                    rows.add(id)
                }
            }
        }
        // With no collected ids, no statement runs.
        if (rows.isNotEmpty()) {
            val joined = rows.joinToString(
                StringCodec.decode(byteArrayOf(67), SqlStringKeys.key),
                transform = { it.toString() }
            )
            db.execSQL("${StringCodec.decode(byteArrayOf(), SqlStringKeys.key)}$joined)")
        }
    }
}

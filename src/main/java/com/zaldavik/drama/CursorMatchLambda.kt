/*
 * Runs one query against the writable database and scans the rows for a timestamp that falls on
 * the current day.
 */
package com.zaldavik.drama

class CursorMatchLambda(
    private val repository: DatabaseHolder
) {
    // True as soon as one row's first column parses to a timestamp that passes isToday.
    suspend operator fun invoke(): Boolean {
        val db = repository.openWritableDatabase()
        val query = db.query(xorDecode(byteArrayOf(), ByteKeyHolderList.bytes))
        // use closes the cursor on every exit path, including the early break and any exception
        // thrown while reading.
        return query.use { cursor ->
            var result = false

            loop@ while (cursor.moveToNext()) {
                val timestampStr = cursor.getString(0)
                if (timestampStr != null) {
                    // Rows with a null first column, or for which parseLongField yields null, are
                    // skipped rather than ending the scan.
                    val timestamp = ListUnwrapper.parseLongField(timestampStr)
                    if (timestamp != null && ListUnwrapper.isToday(timestamp)) {
                        result = true
                        break@loop
                    }
                }
            }

            result
        }
    }
}

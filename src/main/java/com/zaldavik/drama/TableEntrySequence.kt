package com.zaldavik.drama

class TableEntrySequence(private val table: IntTable) {
    // Yields every sixth position across all rows whose value is set; the index runs on across rows.
    fun entries(): Sequence<Int> = sequence {
        var index = 0
        for (row in table.buffers) {
            for (col in row.indices step 6) {
                if (table.get(index) != -1) {
                    yield(index)
                }
                index += 6
            }
        }
    }
}

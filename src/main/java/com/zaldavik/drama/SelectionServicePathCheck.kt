package com.zaldavik.drama

/*
 * Moved out of SelectionService unchanged: it copies okio's internal Path code, and its
 * separators (ContextContinuation2.primarySeparator/secondarySeparator) are okio's private SLASH
 * and BACKSLASH (okio.internal's -Path.kt), which nothing outside okio reaches; nothing calls it.
 * This file stays on the exclusion list.
 */
internal object SelectionServicePathCheck {
        @JvmStatic
        fun isSlashTerminated(b: AppConstants): Boolean {
            var nameBytes = b.bytes
            var index = nameBytes.indexOf(ContextContinuation2.primarySeparator.data)
            if (index == -1) {
                index = nameBytes.indexOf(ContextContinuation2.secondarySeparator.data)
            }
            if (index != -1) {
                nameBytes = nameBytes.substring(index + 1)
            } else if (b.getPrefix() != null && nameBytes.size() == 2) {
                nameBytes = ByteSeq.EMPTY
            }

            return !nameBytes.utf8().isBlank()
        }
}

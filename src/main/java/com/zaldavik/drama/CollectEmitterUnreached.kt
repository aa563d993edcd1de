// The body of CollectEmitter kind 7, moved here unchanged: no file makes a CollectEmitter of kind 7 and no
// file declares its target type TitleHost, so it stays out of the build.
package com.zaldavik.drama

private suspend fun CollectEmitter.unreachedBody(value: Any?) {
        when (switchingJob) {
            7 -> {
                val text = value as String
                (target as TitleHost).title.setText(text)
            }
        }
}

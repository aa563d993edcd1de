package com.zaldavik.drama

/**
 * Runs the action's request for the owner, reporting to AdSourceType2.DEFAULT
 * before and after it.
 */
class SendActionCoroutine(
    private val owner: AdConfig4,
    private val action: SourceLoader
) {
    suspend fun run() {
        AdSourceType2.DEFAULT.log(beforeMessage())
        action.attemptRequest(owner, 0, true)
        AdSourceType2.DEFAULT.log(afterMessage())
    }

    private fun beforeMessage() = xorDecode(byteArrayOf(), ActionStringKey.KEY) + owner + xorDecode(byteArrayOf(), ActionStringKey.KEY)
    private fun afterMessage() = xorDecode(byteArrayOf(), ActionStringKey.KEY) + owner + xorDecode(byteArrayOf(), ActionStringKey.KEY)
}

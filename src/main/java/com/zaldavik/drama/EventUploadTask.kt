/*
 * Sends an upload through AppInitializer.fetchOne, carrying the request's id, its timestamp and
 * whether its ad type is ACTIVE.
 */
package com.zaldavik.drama

private class EventUploadTask(
    private val request: Store2,
) {
    suspend fun run(): Any? {
        return AppInitializer.fetchOne(
            AdType.UPLOAD,
            PlayerState2(
                request.id,
                request.timestamp(),
                request.adType == AdType.ACTIVE,
            )
        )
    }
}

/*
 * Saves the given position in the app repository under the key that DramaJsonHelper builds from
 * the ShortPlay.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay

final class ShortPlayRequestLambda(private val play: ShortPlay, private val position: Int) {
    suspend operator fun invoke() {
        AppContextProvider.getRepository().saveEntry(DramaJsonHelper.buildPlayKey(play), position)
    }
}

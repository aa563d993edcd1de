package com.zaldavik.drama

import android.view.View
import com.bytedance.sdk.shortplay.api.PSSDK
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * Player A's ad provider for the content SDK's page: the draw ads go after the episodes unlocked by an ad (zero-based,
 * as player D's page sets them) while the native ad settings are on; [views] keeps the ad views its
 * NativeAdProvider made, removed again when the provider is destroyed.
 */
class NativeAdPool(private val activity: DepstuffActivity) : PSSDK.AdCustomProvider() {
    @JvmField
    val views = ArrayList<View>()

    override fun getDetailDrawAdPositions(): List<Int> {
        if (activity.playerAdPolicy.nativeAdSettings() == null) return emptyList()
        val unlocked = activity.unlockedIndexes
        val positions = ArrayList<Int>()
        for (i in 0 until unlocked.size()) {
            if (unlocked.valueAt(i) == 1) positions.add(unlocked.keyAt(i) - 1)
        }
        return positions
    }

    override fun createDetailDrawAdProvider(): PSSDK.DrawAdProvider = NativeAdProvider(activity, this)
}

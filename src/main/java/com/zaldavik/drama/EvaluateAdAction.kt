/*
 * When run, checks the config key against a decoded key and, only if the activity has not yet
 * shown its evaluate prompt, enqueues a task in CacheManager with the default placement, 1000, and
 * a ShowEvaluateAction for that activity.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class EvaluateAdAction(
    val config: KeyValue,
    val activity: DamphauActivity
) : () -> Unit {
    override fun invoke() {
        if (config.key == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) {
            if (!activity.isShowEvaluate) {
                CacheManager.enqueue(
                    activity,
                    TaskSpec(
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                        AdPlacement.defaultPlacement,
                        1000,
                        ShowEvaluateAction(activity)
                    )
                )
            }
        }
    }
}

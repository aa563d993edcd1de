/*
 * Runs when a native ad shows at a pager position. It logs and turns off user swiping on the
 * pager. It then either runs the pending action or hides the help view, depending on the shared
 * handled flag. Finally it updates the activity's per-position bookkeeping and reorders its
 * episode positions.
 */
package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class NativeShowCallback(
    private val pager: ViewPager2?,
    private val wasHandled: Ref.BooleanRef,
    private val position: Int,
    private val pendingAction: Ref.ObjectRef<(() -> Unit)?>,
    private val helpHost: Erodea,
    private val activity: VirtiativActivity,
) : () -> Unit {

    override fun invoke() {
        StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        pager?.isUserInputEnabled = false
        Logger2.instance.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // wasHandled and pendingAction are Refs read at call time, so changes made after this
        // callback was created take effect.
        if (wasHandled.element) {
            pendingAction.element?.invoke()
        } else {
            ViewUtils3.makeGone(helpHost)
        }
        activity.doOnNatShowAtPagerPosition.remove(position)
        activity.episodeNativeFirstSwipeHelpDone.add(position)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        AdSceneUtils.sortEpisodePositions(activity)
    }
}

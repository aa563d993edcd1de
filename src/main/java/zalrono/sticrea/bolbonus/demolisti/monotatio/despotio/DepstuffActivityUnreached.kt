// A block of DepstuffActivity.doPause moved here unchanged, out of the build: DramaSummary.followNoResult is declared
// by no file of the tree, and what it did on pause (its name and its caller tell nothing more) can't be told.
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun DepstuffActivity.unreachedPauseBlock() {
        cachedShortPlay?.let {
            // 在主线程协程中处理缓存的短剧
            CoroutineScope(Dispatchers.Main).launch {
                it.followNoResult()
            }
        }
}

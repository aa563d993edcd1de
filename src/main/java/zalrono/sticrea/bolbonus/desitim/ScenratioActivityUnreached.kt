// A block of ScenratioActivity.doPause moved here unchanged, out of the build: it stores, per drama, an episode count
// for the "episode continuation" ad through AdRuleHelper.mapSet / calcEpisodeContinueShowNum and reads
// DramaSummary.shortId / totalCollections, which no file of the tree declares; nothing reads what mapSet would store,
// so neither its key nor the count's rule can be told from the callers.
package zalrono.sticrea.bolbonus.desitim

import com.zaldavik.drama.AdRuleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun ScenratioActivity.unreachedPauseBlock() {
        cachedShortPlay?.let {
            CoroutineScope(Dispatchers.Main).launch {
                adRuleHelper.mapSet(it.shortId, AdRuleHelper.calcEpisodeContinueShowNum(it.totalCollections), false)
            }
        }
}

// A check of ActivityEventHandler kind 6 (ScenratioActivity's drama loaded) moved here unchanged, out of the build:
// AdShowCounter.adShowCountIncrement is declared by no file of the tree, and no limit or count it could keep is
// named anywhere (the sibling players' loaders have no such check), so the page now goes on as theirs do.
package com.zaldavik.drama

private fun ActivityEventHandler.unreachedShowCountCheck(activity: zalrono.sticrea.bolbonus.desitim.ScenratioActivity, cached: DramaSummary) {
                if (!AdShowCounter.adShowCountIncrement()) {
                    val resultLiveData = ContinuationHelper.currentItemData
                    if ((resultLiveData.value as DramaSummary?)?.sourceId == cached.sourceId) {
                        resultLiveData.postValue(null)
                    }
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.finish()
                    return
                }
}

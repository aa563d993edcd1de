package com.zaldavik.drama

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import j.drama.play.jowosdk.entity.PageResult
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.channels.ProducerScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

/*
 * Kinds of MultiCallback that nothing in the app reaches, whose bodies name classes the tree has
 * nowhere: result() kind 0 (built only by FeedListProducer3, which nothing calls; RsFetcher) and
 * onItemClick() kinds 3, 4, 6, 15 (JOWO list screens: DramaGridAdapter/DramaGridFragment,
 * TabAdapter/TabItem/TabsFragment, RecommendAdapter, DramaListFragment; nothing builds these
 * kinds). Kept here unchanged and excluded from the build.
 */
@Suppress("UNCHECKED_CAST")
fun MultiCallback.resultUnreached(result: j.drama.play.jowosdk.sdk.Result<Any?>) {
        when (type) {
            0 -> {
                val sourceList = (result.data as PageResult<DramaInfo>?)?.list.orEmpty()
                val filteredList = sourceList.filter {
                    it.language == CurrentUserId.currentLanguage()
                }
                val code = result.code
                val repository = target as RsFetcher
                val channel = payload as ProducerScope<Any?>

                if (code == 0 && filteredList.isNotEmpty()) {
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    repository.tag
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    val domainList = filteredList.map { info: DramaInfo -> DramaSummary(info) }
                    domainList.toString()
                    val uList = filteredList.map { info -> DramaItem(info) }
                    channel.trySend(uList)
                } else {
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    repository.tag
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    result.message
                    channel.trySend(null)
                }
                channel.close(null)
            }
            else -> Unit
        }
}

fun MultiCallback.onItemClickUnreached(
        adapter: BaseListAdapter2<*, *>,
        view: View,
        position: Int
    ) {
        val ctx = payload

        when (type) {
            3 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val item = (target as DramaGridAdapter).getItem(position) as DramaItem?
                if (item != null) {
                    ClickReporter.reportClick(StringCipher.decrypt(ByteArray(0), ListKey.KEY), item)
                    val activity: FragmentActivity = (ctx as DramaGridFragment).requireActivity()
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    DepstuffActivity.launch(activity, item.dramaId, item.playEpisodeIndex, item.totalEpisodes)
                }
            }

            4 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val tabAdapter = target as TabAdapter
                tabAdapter.setSelectedPosition(position)
                val item = tabAdapter.getItem(position) as TabItem?
                if (item != null) {
                    (ctx as TabsFragment).selectTab(item.tabId)
                }
            }

            6 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val item = (target as RecommendAdapter).getItem(position) as DramaItem?
                if (item != null) {
                    ClickReporter.reportClickFrom(StringCipher.decrypt(ByteArray(0), ListKey.KEY), 7, item)
                    DepstuffActivity.launch(ctx as MashadActivity, item.dramaId)
                }
            }

            15 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val item = (this.target as DramaListAdapter).getItem(position) as DramaItem?
                if (item != null) {
                    val fragment: Fragment = ctx as DramaListFragment
                    ClickReporter.reportClickFrom(StringCipher.decrypt(ByteArray(0), ListKey.KEY), 9, item)
                    val context: Context? = fragment.context
                    if (context != null) {
                        DepstuffActivity.launch(context, item.dramaId, item.playEpisodeIndex, item.totalEpisodes)
                    }
                }
            }

            else -> Unit
        }
}

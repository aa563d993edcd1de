/*
 * Loads a drama's details for a Tracvei fragment and turns them into one PlayRecord per episode in
 * fragment.dataList. Once the list is filled, it starts the fragment's ViewPager2. The id is read
 * from the fragment arguments and fetched on the IO dispatcher. The fetched info is written back
 * to the fragment, which then also holds the vid and the player listeners. When the id or the info
 * is missing, the fragment's player listeners, list and pager are left untouched.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import j.drama.play.jowosdk.entity.DramaPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.counratin.Tracvei

class DramaDetailLoader(
    private val fragment: Tracvei,
    private val arguments: Bundle?
) {
    suspend fun load() {
        // vid is null when there are no arguments or the key is absent, and then no fetch happens.
        val vid = arguments?.getString(StringDecoder.xorDecode(byteArrayOf(12, 12, 92, 86, 93, 87, 14, 23, 88, 91, 90, 112, 11), ByteKeys.key))
        val dramaInfo = if (vid != null) {
            // The fetch runs on Dispatchers.IO, and the rest of load resumes on the caller's
            // dispatcher, where the views are touched.
            withContext(Dispatchers.IO) { KeyValueFetcher(vid).fetch() }
        } else {
            null
        }
        // Assigned even when null, replacing any info from an earlier load.
        fragment.dramaInfo = dramaInfo

        StringDecoder.xorDecode(byteArrayOf(83, 23, 89, 93, 71, 7), ByteKeys.key)

        fragment.dramaInfo?.let { info ->
            fragment.jowoVid = info.vid
            fragment.dramaInfo?.let { dramaInfo ->
                fragment.playerView.setStatusListener(DramaPageEventHandler(fragment, 0))
                fragment.playerView.setInterceptClick(fragment.shortPlayDetailPageListener?.getCloseAction())
                fragment.playerView.setOnProgressChanged(DramaPageEventHandler(fragment, dramaInfo))
            }

            val dramaCount = info.dramaCount
            val description = info.description
            val name = info.name
            val cover = info.cover
            // Cleared first so that calling load again rebuilds the list instead of appending
            // duplicates.
            fragment.dataList.clear()

            // Episodes are numbered starting from 1
            for (i in 1..dramaCount) {
                val jowoDrama = DramaPlay().apply {
                    this.description = description
                    this.name = name
                    this.cover = cover
                }
                val controlViewContainer = fragment.dramaInfo?.let { dramaInfo ->
                    FrameLayout(fragment.requireContext()).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        // Every control view from the listener is added to the container. Only
                        // ControlViewItem instances are bound to episode i, and HIDDEN ones are
                        // made gone but still added.
                        fragment.shortPlayDetailPageListener?.onObtainPlayerControlViews()?.forEach { controlView ->
                            if (controlView is ControlViewItem) {
                                controlView.bindItemData(fragment, dramaInfo, i)
                                if (controlView.getControlViewType() == ControlViewType.HIDDEN) {
                                    ViewUtils3.makeGone(controlView as View)
                                }
                            }
                            addView(controlView as View)
                        }
                    }
                } ?: FrameLayout(fragment.requireContext())
                // The episode number i is passed for both numeric PlayRecord arguments.
                fragment.dataList.add(
                    PlayRecord(
                        fragment.ownCoverUrl,
                        jowoDrama,
                        i,
                        i,
                        CoverSource.DEFAULT,
                        container = controlViewContainer
                    )
                )
            }

            StringDecoder.xorDecode(byteArrayOf(37, 12, 70, 91, 100, 85, 14, 26, 119, 70, 85, 94, 2, 6, 95, 64), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(-118, -21, -84, -47, -109, -78, -118, -17, -89, -46, -95, -119, -119, -18, -97, -37, -120, -93), ByteKeys.key)
            fragment.dataList.size
            // Runs only after dataList holds all episodes, so the pager is built from the complete
            // list.
            fragment.initViewPager2()
        }
    }
}

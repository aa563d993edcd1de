/*
 * Only ratioTracker and cancelable can change after construction. The view fields default to null,
 * so a record can exist without any UI. Because copy() reuses this record's createdAt, a copied
 * record keeps the original timestamp. Since createdAt takes part in equals, two records built a
 * millisecond apart are not equal.
 */
package com.zaldavik.drama

import android.view.View
import android.widget.FrameLayout
import j.drama.play.jowosdk.entity.DramaPlay
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

/**
 * 上一次的播放记录
 */
data class PlayRecord(
        /**短剧名称*/
        @JvmField
        val name: String,
        /**短剧信息*/
        @JvmField
        val play: DramaPlay?,
        /**集数索引*/
        @JvmField
        val episodeIndex: Int,
        /**页面索引*/
        @JvmField
        val pageIndex: Int,
        /**封面跳转来源*/
        @JvmField
        val source: CoverSource,
        /**跳转动画锚点视图*/
        @JvmField
        val anchorView: View? = null,
        /**动画比例跟踪器*/
        @JvmField
        var ratioTracker: Deartdgmen? = null,
        /**播放器容器*/
        @JvmField
        val container: FrameLayout? = null,
        @JvmField
        var cancelable: Boolean = false,
        /**记录创建时间*/
        val createdAt: Long = System.currentTimeMillis()
) {
    /**
     * The init block runs on every construction, including each copy().
     */
    init {
        rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
        rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
    }
}

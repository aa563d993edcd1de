package com.zaldavik.drama

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of the drama card layout (allevscan). */
class AllevscanBinding(
    runLockFactor: ConstraintLayout,
    abstractDiagnflec: AppCompatImageView,
    netscapeDigmped: AppCompatTextView,
    tarantulusExcluviva: AppCompatTextView,
    tamarindFibrstar: AppCompatImageView,
    squareshouldersPrivaaus: AppCompatTextView,
    repeatwatchStrinritag: AppCompatImageView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = runLockFactor
    @JvmField val actionView: AppCompatImageView = abstractDiagnflec
    @JvmField val durationText: AppCompatTextView = netscapeDigmped
    @JvmField val titleText: AppCompatTextView = tarantulusExcluviva
    @JvmField val coverImage: AppCompatImageView = tamarindFibrstar
    @JvmField val subtitleText: AppCompatTextView = squareshouldersPrivaaus
    @JvmField val imageView: AppCompatImageView = repeatwatchStrinritag

    override fun getRoot(): ConstraintLayout = rootView
}

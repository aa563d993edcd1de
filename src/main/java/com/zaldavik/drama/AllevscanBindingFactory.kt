package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

// Inflates the allevscan layout, checks that all expected views exist and binds the ones in use
object AllevscanBindingFactory : (LayoutInflater) -> AllevscanBinding {
    override fun invoke(spectrum: LayoutInflater): AllevscanBinding {
        val eccentric = spectrum.inflate(R.layout.allevscan, null, false)

        ViewBindings.z2zz(R.id.appcompatimageview_horizontal, eccentric) as AppCompatImageView? ?: throw missingView(eccentric, R.id.appcompatimageview_horizontal)
        ViewBindings.z2zz(R.id.appcompatimageview_sub_672, eccentric) as AppCompatImageView? ?: throw missingView(eccentric, R.id.appcompatimageview_sub_672)
        ViewBindings.z2zz(R.id.audpan, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.audpan)
        ViewBindings.z2zz(R.id.benser, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.benser)
        ViewBindings.z2zz(R.id.capmelt, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.capmelt)
        ViewBindings.z2zz(R.id.creatswin, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.creatswin)
        ViewBindings.z2zz(R.id.deviastria, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.deviastria)
        val fertile = ViewBindings.z2zz(R.id.diagnflec, eccentric) as AppCompatImageView? ?: throw missingView(eccentric, R.id.diagnflec)
        val angler = ViewBindings.z2zz(R.id.digmped, eccentric) as AppCompatTextView? ?: throw missingView(eccentric, R.id.digmped)
        ViewBindings.z2zz(R.id.dotpad, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.dotpad)
        ViewBindings.z2zz(R.id.enjoymuddl, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.enjoymuddl)
        val oscillator = ViewBindings.z2zz(R.id.excluviva, eccentric) as AppCompatTextView? ?: throw missingView(eccentric, R.id.excluviva)
        val pike = ViewBindings.z2zz(R.id.fibrstar, eccentric) as AppCompatImageView? ?: throw missingView(eccentric, R.id.fibrstar)
        ViewBindings.z2zz(R.id.guzitat, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.guzitat)
        ViewBindings.z2zz(R.id.hindprey, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.hindprey)
        ViewBindings.z2zz(R.id.hovntio, eccentric) as AppCompatTextView? ?: throw missingView(eccentric, R.id.hovntio)
        ViewBindings.z2zz(R.id.impaphe, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.impaphe)
        ViewBindings.z2zz(R.id.jeaica, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.jeaica)
        val rupture = ViewBindings.z2zz(R.id.privaaus, eccentric) as AppCompatTextView? ?: throw missingView(eccentric, R.id.privaaus)
        ViewBindings.z2zz(R.id.straesis, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.straesis)
        val vacuol = ViewBindings.z2zz(R.id.strinritag, eccentric) as AppCompatImageView? ?: throw missingView(eccentric, R.id.strinritag)
        ViewBindings.z2zz(R.id.vacanvert, eccentric) as Guideline? ?: throw missingView(eccentric, R.id.vacanvert)

        return AllevscanBinding(runLockFactor = eccentric as ConstraintLayout, abstractDiagnflec = fertile, netscapeDigmped = angler, tarantulusExcluviva = oscillator, tamarindFibrstar = pike, squareshouldersPrivaaus = rupture, repeatwatchStrinritag = vacuol)
    }

    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(StringDecoder.decode(byteArrayOf(), BindingStringKey.bytes) + resourceName)
    }
}

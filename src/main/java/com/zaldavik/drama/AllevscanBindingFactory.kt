/*
 * Inflates the allevscan layout without a parent, then looks up every expected child by id and
 * throws as soon as one is absent, so a layout missing a view fails while it is being inflated
 * rather than later on first use. Guidelines and some image and text views are only checked. Six
 * of the found views and the root go into AllevscanBinding. The object is itself a function from
 * LayoutInflater to binding, so it can be passed anywhere such a factory is expected.
 */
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
        // A null parent with attachToRoot false returns the root detached, so the caller must add
        // it to a hierarchy.
        val eccentric = spectrum.inflate(R.layout.allevscan, null, false)

        // findChildViewById searches the root's descendants. The cast to a nullable type turns a
        // missing id into null, which the elvis turns into a throw. A view of the wrong class
        // throws ClassCastException instead. Lookups whose result is not assigned only prove that
        // the view exists.
        ViewBindings.findChildViewById<View>(eccentric, R.id.appcompatimageview_horizontal) as AppCompatImageView? ?: throw missingView(eccentric, R.id.appcompatimageview_horizontal)
        ViewBindings.findChildViewById<View>(eccentric, R.id.appcompatimageview_sub_672) as AppCompatImageView? ?: throw missingView(eccentric, R.id.appcompatimageview_sub_672)
        ViewBindings.findChildViewById<View>(eccentric, R.id.audpan) as Guideline? ?: throw missingView(eccentric, R.id.audpan)
        ViewBindings.findChildViewById<View>(eccentric, R.id.benser) as Guideline? ?: throw missingView(eccentric, R.id.benser)
        ViewBindings.findChildViewById<View>(eccentric, R.id.capmelt) as Guideline? ?: throw missingView(eccentric, R.id.capmelt)
        ViewBindings.findChildViewById<View>(eccentric, R.id.creatswin) as Guideline? ?: throw missingView(eccentric, R.id.creatswin)
        ViewBindings.findChildViewById<View>(eccentric, R.id.deviastria) as Guideline? ?: throw missingView(eccentric, R.id.deviastria)
        // Each assigned result becomes a field of the binding; the order of lookups only decides
        // which missing view is reported first.
        val fertile = ViewBindings.findChildViewById<View>(eccentric, R.id.diagnflec) as AppCompatImageView? ?: throw missingView(eccentric, R.id.diagnflec)
        val angler = ViewBindings.findChildViewById<View>(eccentric, R.id.digmped) as AppCompatTextView? ?: throw missingView(eccentric, R.id.digmped)
        ViewBindings.findChildViewById<View>(eccentric, R.id.dotpad) as Guideline? ?: throw missingView(eccentric, R.id.dotpad)
        ViewBindings.findChildViewById<View>(eccentric, R.id.enjoymuddl) as Guideline? ?: throw missingView(eccentric, R.id.enjoymuddl)
        val oscillator = ViewBindings.findChildViewById<View>(eccentric, R.id.excluviva) as AppCompatTextView? ?: throw missingView(eccentric, R.id.excluviva)
        val pike = ViewBindings.findChildViewById<View>(eccentric, R.id.fibrstar) as AppCompatImageView? ?: throw missingView(eccentric, R.id.fibrstar)
        ViewBindings.findChildViewById<View>(eccentric, R.id.guzitat) as Guideline? ?: throw missingView(eccentric, R.id.guzitat)
        ViewBindings.findChildViewById<View>(eccentric, R.id.hindprey) as Guideline? ?: throw missingView(eccentric, R.id.hindprey)
        ViewBindings.findChildViewById<View>(eccentric, R.id.hovntio) as AppCompatTextView? ?: throw missingView(eccentric, R.id.hovntio)
        ViewBindings.findChildViewById<View>(eccentric, R.id.impaphe) as Guideline? ?: throw missingView(eccentric, R.id.impaphe)
        ViewBindings.findChildViewById<View>(eccentric, R.id.jeaica) as Guideline? ?: throw missingView(eccentric, R.id.jeaica)
        val rupture = ViewBindings.findChildViewById<View>(eccentric, R.id.privaaus) as AppCompatTextView? ?: throw missingView(eccentric, R.id.privaaus)
        ViewBindings.findChildViewById<View>(eccentric, R.id.straesis) as Guideline? ?: throw missingView(eccentric, R.id.straesis)
        val vacuol = ViewBindings.findChildViewById<View>(eccentric, R.id.strinritag) as AppCompatImageView? ?: throw missingView(eccentric, R.id.strinritag)
        ViewBindings.findChildViewById<View>(eccentric, R.id.vacanvert) as Guideline? ?: throw missingView(eccentric, R.id.vacanvert)

        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return AllevscanBinding(runLockFactor = eccentric as ConstraintLayout, abstractDiagnflec = fertile, netscapeDigmped = angler, tarantulusExcluviva = oscillator, tamarindFibrstar = pike, squareshouldersPrivaaus = rupture, repeatwatchStrinritag = vacuol)
    }

    /**
     * The exception is returned, not thrown, so each call site writes "throw missingView(...)".
     * The message ends with the full resource name in package:type/entry form, and getResourceName
     * throws Resources.NotFoundException for an unknown id.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(StringDecoder.decode(byteArrayOf(), BindingStringKey.bytes) + resourceName)
    }
}

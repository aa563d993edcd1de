/*
 * Inflates the impldens layout into an ImplDensBinding, implemented as a Kotlin function reference
 * so it can be passed wherever a one-argument LayoutInflater lambda is expected. invoke inflates
 * without a parent, then checks nineteen child ids in order: fourteen Guideline children are only
 * checked for presence, while three image views and two text views are kept and handed to the
 * binding with the root ConstraintLayout. The first lookup that returns null stops inflation with
 * a NullPointerException naming that id's resource.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.FunctionReferenceImpl

final class ImplDensBindingInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), Function1<LayoutInflater, Any?> {
    companion object {
        /**
         * One shared instance, exposed as a static field; the arity argument 1 matches the single
         * LayoutInflater parameter.
         */
        @JvmField
        val instance: ImplDensBindingInflater = ImplDensBindingInflater(1, ImplDensBinding::class.java, ByteKeys.stringP(byteArrayOf(), StringKeys.KEY), ByteKeys.stringP(byteArrayOf(), StringKeys.KEY), 0)
    }

    override fun invoke(p0: LayoutInflater): ImplDensBinding {
        ByteKeys.stringP(byteArrayOf(31, 83), StringKeys.KEY)
        // The null parent and attachToRoot false mean the root is returned unattached, and the
        // caller must add it to a container itself.
        val inflate = p0.inflate(R.layout.impldens, null, false)
        val id = R.id.audpan
        // Guideline lookups keep nothing; they fail fast when the layout lacks the id, and a child
        // of another type fails the cast with ClassCastException instead.
        ViewBindings.findChildViewById<View>(inflate, id) as Guideline? ?: throw missingView(inflate, id)
        val id2 = R.id.benser
        ViewBindings.findChildViewById<View>(inflate, id2) as Guideline? ?: throw missingView(inflate, id2)
        val id3 = R.id.camtiv
        ViewBindings.findChildViewById<View>(inflate, id3) as Guideline? ?: throw missingView(inflate, id3)
        val id4 = R.id.creatswin
        ViewBindings.findChildViewById<View>(inflate, id4) as Guideline? ?: throw missingView(inflate, id4)
        val id5 = R.id.deviastria
        ViewBindings.findChildViewById<View>(inflate, id5) as Guideline? ?: throw missingView(inflate, id5)
        val id6 = R.id.diagnflec
        // Kept for the binding, as are the views at id10, id11, id16 and id18; the cast requires
        // exactly this widget type.
        val diagnflec = ViewBindings.findChildViewById<View>(inflate, id6) as AppCompatImageView? ?: throw missingView(inflate, id6)
        val id7 = R.id.doseolita
        ViewBindings.findChildViewById<View>(inflate, id7) as Guideline? ?: throw missingView(inflate, id7)
        val id8 = R.id.dotpad
        ViewBindings.findChildViewById<View>(inflate, id8) as Guideline? ?: throw missingView(inflate, id8)
        val id9 = R.id.enjoymuddl
        ViewBindings.findChildViewById<View>(inflate, id9) as Guideline? ?: throw missingView(inflate, id9)
        val id10 = R.id.excluviva
        val excluviva = ViewBindings.findChildViewById<View>(inflate, id10) as AppCompatTextView? ?: throw missingView(inflate, id10)
        val id11 = R.id.fibrstar
        val fibrstar = ViewBindings.findChildViewById<View>(inflate, id11) as AppCompatImageView? ?: throw missingView(inflate, id11)
        val id12 = R.id.guzitat
        ViewBindings.findChildViewById<View>(inflate, id12) as Guideline? ?: throw missingView(inflate, id12)
        val id13 = R.id.hindprey
        ViewBindings.findChildViewById<View>(inflate, id13) as Guideline? ?: throw missingView(inflate, id13)
        val id14 = R.id.impaphe
        ViewBindings.findChildViewById<View>(inflate, id14) as Guideline? ?: throw missingView(inflate, id14)
        val id15 = R.id.jeaica
        ViewBindings.findChildViewById<View>(inflate, id15) as Guideline? ?: throw missingView(inflate, id15)
        val id16 = R.id.privaaus
        val privaaus = ViewBindings.findChildViewById<View>(inflate, id16) as AppCompatTextView? ?: throw missingView(inflate, id16)
        val id17 = R.id.straesis
        ViewBindings.findChildViewById<View>(inflate, id17) as Guideline? ?: throw missingView(inflate, id17)
        val id18 = R.id.strinritag
        val strinritag = ViewBindings.findChildViewById<View>(inflate, id18) as AppCompatImageView? ?: throw missingView(inflate, id18)
        val id19 = R.id.vacanvert
        ViewBindings.findChildViewById<View>(inflate, id19) as Guideline? ?: throw missingView(inflate, id19)
        // The root cast requires impldens to have a ConstraintLayout at its top, and the five
        // children are passed positionally, so their order must follow the binding's constructor.
        return ImplDensBinding(inflate as ConstraintLayout, diagnflec, excluviva, fibrstar, privaaus, strinritag)
    }

    // Builds the error for a required child view that is absent from the inflated layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        // An id with no resource entry makes getResourceName throw Resources.NotFoundException,
        // which then replaces the intended error.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(ByteKeys.stringP(byteArrayOf(), StringKeys.KEY) + resourceName)
    }
}

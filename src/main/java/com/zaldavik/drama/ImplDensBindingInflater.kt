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
    FunctionReferenceImpl(i, c, s, s1, i1), Function1<LayoutInflater, ImplDensBinding> {
    companion object {
        @JvmField
        val instance: ImplDensBindingInflater = ImplDensBindingInflater(1, ImplDensBinding::class.java, ByteKeys.stringP(byteArrayOf(), StringKeys.KEY), ByteKeys.stringP(byteArrayOf(), StringKeys.KEY), 0)
    }

    override fun invoke(p0: LayoutInflater): ImplDensBinding {
        ByteKeys.stringP(byteArrayOf(31, 83), StringKeys.KEY)
        val inflate = p0.inflate(R.layout.impldens, null, false)
        val id = R.id.audpan
        ViewBindings.z2zz(id, inflate) as Guideline? ?: throw missingView(inflate, id)
        val id2 = R.id.benser
        ViewBindings.z2zz(id2, inflate) as Guideline? ?: throw missingView(inflate, id2)
        val id3 = R.id.camtiv
        ViewBindings.z2zz(id3, inflate) as Guideline? ?: throw missingView(inflate, id3)
        val id4 = R.id.creatswin
        ViewBindings.z2zz(id4, inflate) as Guideline? ?: throw missingView(inflate, id4)
        val id5 = R.id.deviastria
        ViewBindings.z2zz(id5, inflate) as Guideline? ?: throw missingView(inflate, id5)
        val id6 = R.id.diagnflec
        val diagnflec = ViewBindings.z2zz(id6, inflate) as AppCompatImageView? ?: throw missingView(inflate, id6)
        val id7 = R.id.doseolita
        ViewBindings.z2zz(id7, inflate) as Guideline? ?: throw missingView(inflate, id7)
        val id8 = R.id.dotpad
        ViewBindings.z2zz(id8, inflate) as Guideline? ?: throw missingView(inflate, id8)
        val id9 = R.id.enjoymuddl
        ViewBindings.z2zz(id9, inflate) as Guideline? ?: throw missingView(inflate, id9)
        val id10 = R.id.excluviva
        val excluviva = ViewBindings.z2zz(id10, inflate) as AppCompatTextView? ?: throw missingView(inflate, id10)
        val id11 = R.id.fibrstar
        val fibrstar = ViewBindings.z2zz(id11, inflate) as AppCompatImageView? ?: throw missingView(inflate, id11)
        val id12 = R.id.guzitat
        ViewBindings.z2zz(id12, inflate) as Guideline? ?: throw missingView(inflate, id12)
        val id13 = R.id.hindprey
        ViewBindings.z2zz(id13, inflate) as Guideline? ?: throw missingView(inflate, id13)
        val id14 = R.id.impaphe
        ViewBindings.z2zz(id14, inflate) as Guideline? ?: throw missingView(inflate, id14)
        val id15 = R.id.jeaica
        ViewBindings.z2zz(id15, inflate) as Guideline? ?: throw missingView(inflate, id15)
        val id16 = R.id.privaaus
        val privaaus = ViewBindings.z2zz(id16, inflate) as AppCompatTextView? ?: throw missingView(inflate, id16)
        val id17 = R.id.straesis
        ViewBindings.z2zz(id17, inflate) as Guideline? ?: throw missingView(inflate, id17)
        val id18 = R.id.strinritag
        val strinritag = ViewBindings.z2zz(id18, inflate) as AppCompatImageView? ?: throw missingView(inflate, id18)
        val id19 = R.id.vacanvert
        ViewBindings.z2zz(id19, inflate) as Guideline? ?: throw missingView(inflate, id19)
        return ImplDensBinding(inflate as ConstraintLayout, diagnflec, excluviva, fibrstar, privaaus, strinritag)
    }

    // Builds the error for a required child view that is absent from the inflated layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(ByteKeys.stringP(byteArrayOf(), StringKeys.KEY) + resourceName)
    }
}

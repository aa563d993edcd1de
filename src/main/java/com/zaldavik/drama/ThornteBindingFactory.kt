package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

object ThornteBindingFactory : Function1<LayoutInflater, ThornteBinding> {
    override fun invoke(inflater: LayoutInflater): ThornteBinding {
        val root = inflater.inflate(R.layout.thornte, null, false)
        ViewBindings.z2zz<Guideline>(R.id.audpan, root)
            ?: missingId(root, R.id.audpan)
        ViewBindings.z2zz<Guideline>(R.id.benser, root)
            ?: missingId(root, R.id.benser)
        ViewBindings.z2zz<Guideline>(R.id.camtiv, root)
            ?: missingId(root, R.id.camtiv)
        ViewBindings.z2zz<Guideline>(R.id.creatswin, root)
            ?: missingId(root, R.id.creatswin)
        ViewBindings.z2zz<Guideline>(R.id.deviastria, root)
            ?: missingId(root, R.id.deviastria)
        val diagnflec = ViewBindings.z2zz<AppCompatImageView>(R.id.diagnflec, root)
            ?: missingId(root, R.id.diagnflec)
        ViewBindings.z2zz<Guideline>(R.id.doseolita, root)
            ?: missingId(root, R.id.doseolita)
        ViewBindings.z2zz<Guideline>(R.id.dotpad, root)
            ?: missingId(root, R.id.dotpad)
        ViewBindings.z2zz<Guideline>(R.id.encochao, root)
            ?: missingId(root, R.id.encochao)
        ViewBindings.z2zz<Guideline>(R.id.enjoymuddl, root)
            ?: missingId(root, R.id.enjoymuddl)
        val excluviva = ViewBindings.z2zz<AppCompatTextView>(R.id.excluviva, root)
            ?: missingId(root, R.id.excluviva)
        val fibrstar = ViewBindings.z2zz<AppCompatImageView>(R.id.fibrstar, root)
            ?: missingId(root, R.id.fibrstar)
        ViewBindings.z2zz<Guideline>(R.id.guzitat, root)
            ?: missingId(root, R.id.guzitat)
        ViewBindings.z2zz<Guideline>(R.id.hindprey, root)
            ?: missingId(root, R.id.hindprey)
        ViewBindings.z2zz<AppCompatImageView>(R.id.home_appcompatimageview_small_390, root)
            ?: missingId(root, R.id.home_appcompatimageview_small_390)
        ViewBindings.z2zz<Guideline>(R.id.impaphe, root)
            ?: missingId(root, R.id.impaphe)
        ViewBindings.z2zz<Guideline>(R.id.jeaica, root)
            ?: missingId(root, R.id.jeaica)
        val privaaus = ViewBindings.z2zz<AppCompatTextView>(R.id.privaaus, root)
            ?: missingId(root, R.id.privaaus)
        ViewBindings.z2zz<Guideline>(R.id.straesis, root)
            ?: missingId(root, R.id.straesis)
        val strinritag = ViewBindings.z2zz<AppCompatImageView>(R.id.strinritag, root)
            ?: missingId(root, R.id.strinritag)
        ViewBindings.z2zz<Guideline>(R.id.vacanvert, root)
            ?: missingId(root, R.id.vacanvert)
        return ThornteBinding(
            root as ConstraintLayout,
            diagnflec,
            excluviva,
            fibrstar,
            privaaus,
            strinritag
        )
    }

    private fun missingId(view: View, id: Int): Nothing {
        throw NullPointerException(StringCodec.decode(byteArrayOf(), ViewStringKeys.key) + view.getResources().getResourceName(id))
    }
}

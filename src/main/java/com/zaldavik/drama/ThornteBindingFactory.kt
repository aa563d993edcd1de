/*
 * Inflates the thornte layout and builds a ThornteBinding from it, checking that every expected
 * child id is present before returning. The guidelines and one image view are looked up only for
 * that check. The root and five child views are passed on. A missing id stops inflation through
 * missingId with an exception naming the resource, so the layout and this factory must change
 * together.
 */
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
        // No parent is given, so layout_ attributes on the XML root are not applied until a caller
        // adds the view to a parent.
        val root = inflater.inflate(R.layout.thornte, null, false)
        // findChildViewById searches root's descendants, not root itself. The elvis branch returns
        // Nothing, so a miss throws instead of yielding null.
        ViewBindings.findChildViewById<Guideline>(root, R.id.audpan)
            ?: missingId(root, R.id.audpan)
        ViewBindings.findChildViewById<Guideline>(root, R.id.benser)
            ?: missingId(root, R.id.benser)
        ViewBindings.findChildViewById<Guideline>(root, R.id.camtiv)
            ?: missingId(root, R.id.camtiv)
        ViewBindings.findChildViewById<Guideline>(root, R.id.creatswin)
            ?: missingId(root, R.id.creatswin)
        ViewBindings.findChildViewById<Guideline>(root, R.id.deviastria)
            ?: missingId(root, R.id.deviastria)
        val diagnflec = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.diagnflec)
            ?: missingId(root, R.id.diagnflec)
        ViewBindings.findChildViewById<Guideline>(root, R.id.doseolita)
            ?: missingId(root, R.id.doseolita)
        ViewBindings.findChildViewById<Guideline>(root, R.id.dotpad)
            ?: missingId(root, R.id.dotpad)
        ViewBindings.findChildViewById<Guideline>(root, R.id.encochao)
            ?: missingId(root, R.id.encochao)
        ViewBindings.findChildViewById<Guideline>(root, R.id.enjoymuddl)
            ?: missingId(root, R.id.enjoymuddl)
        val excluviva = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.excluviva)
            ?: missingId(root, R.id.excluviva)
        val fibrstar = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.fibrstar)
            ?: missingId(root, R.id.fibrstar)
        ViewBindings.findChildViewById<Guideline>(root, R.id.guzitat)
            ?: missingId(root, R.id.guzitat)
        ViewBindings.findChildViewById<Guideline>(root, R.id.hindprey)
            ?: missingId(root, R.id.hindprey)
        ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.home_appcompatimageview_small_390)
            ?: missingId(root, R.id.home_appcompatimageview_small_390)
        ViewBindings.findChildViewById<Guideline>(root, R.id.impaphe)
            ?: missingId(root, R.id.impaphe)
        ViewBindings.findChildViewById<Guideline>(root, R.id.jeaica)
            ?: missingId(root, R.id.jeaica)
        val privaaus = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.privaaus)
            ?: missingId(root, R.id.privaaus)
        ViewBindings.findChildViewById<Guideline>(root, R.id.straesis)
            ?: missingId(root, R.id.straesis)
        val strinritag = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.strinritag)
            ?: missingId(root, R.id.strinritag)
        ViewBindings.findChildViewById<Guideline>(root, R.id.vacanvert)
            ?: missingId(root, R.id.vacanvert)
        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout. The arguments follow ThornteBinding's constructor order.
        return ThornteBinding(
            root as ConstraintLayout,
            diagnflec,
            excluviva,
            fibrstar,
            privaaus,
            strinritag
        )
    }

    /**
     * Declared as Nothing so it can stand on the right of an elvis. The message ends with the full
     * resource name of the missing id, and getResourceName itself throws
     * Resources.NotFoundException if the id is unknown.
     */
    private fun missingId(view: View, id: Int): Nothing {
        throw NullPointerException(StringCodec.decode(byteArrayOf(), ViewStringKeys.key) + view.getResources().getResourceName(id))
    }
}

/*
 * Turns a LayoutInflater into a LayoutBinding for the highera layout. It inflates the layout and
 * checks each required child id in a fixed order. It keeps five of those views for the binding. If
 * any child is missing, it throws an error naming that child's resource. A single shared INSTANCE
 * serves as the function reference callers pass around.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * All five arguments go straight to FunctionReferenceImpl as the reference's metadata; this class
 * adds no state of its own.
 */
class ViewBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * p1 must be a LayoutInflater; any other argument, including null, makes the cast below throw
     * instead of returning.
     */
    override fun invoke(p1: Any?): Any? {
        val inflater = p1 as LayoutInflater
        StringCipher.decrypt(byteArrayOf(31, 83), CommonKeys.key)
        // A null parent with attachToRoot false returns a detached root, so the caller must attach
        // it to a container.
        val rootView = inflater.inflate(R.layout.highera, null, false)
        // id always holds the child currently being checked, so when a lookup fails it names that
        // child.
        var id = R.id.audpan
        // Each required child is looked up in turn; the first missing one leaves its id for the error below.
        missingId@ do {
            // The Guideline lookups only prove the child exists; their results are dropped, and
            // only the image and text views are kept.
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.benser
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.camtiv
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.creatswin
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.deviastria
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.diagnflec
            val swipeLbl = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break@missingId
            id = R.id.doseolita
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.dotpad
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.encochao
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.enjoymuddl
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.excluviva
            val feedColFacade = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break@missingId
            id = R.id.fibrstar
            val linkThp = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break@missingId
            id = R.id.guzitat
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.hindprey
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.hovntio
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break@missingId
            id = R.id.impaphe
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.jeaica
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.privaaus
            val riskLbl = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break@missingId
            id = R.id.straesis
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            id = R.id.strinritag
            val dashIntel = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break@missingId
            id = R.id.vacanvert
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break@missingId
            // The root itself must be a ConstraintLayout, or this cast throws even though every
            // child was found.
            return LayoutBinding(rootView as ConstraintLayout, swipeLbl, feedColFacade, linkThp, riskLbl, dashIntel)
        } while (false)
        // Reached only through a break, because the do-while(false) runs once and success returns
        // early. For example, if diagnflec is missing, id is still R.id.diagnflec and the name
        // ends in id/diagnflec.
        val resourceName = rootView.resources.getResourceName(id)
        // A missing child is reported by throwing, never by returning null.
        throw NullPointerException(StringCipher.decrypt(byteArrayOf(), CommonKeys.key) + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = ViewBindingFactory(
            1,
            LayoutBinding::class.java,
            StringCipher.decrypt(byteArrayOf(), CommonKeys.key),
            StringCipher.decrypt(byteArrayOf(), CommonKeys.key),
            0,
        )
    }
}

/*
 * Inflates the typiplif layout and checks that every required child view is present, going through
 * the ids in a fixed order. Guidelines and some images are only checked for presence, while five
 * views are kept for the binding. The first missing id stops the checks, and its resource name is
 * added to the thrown exception's message. As a one-argument function reference, the object can be
 * passed wherever a LayoutInflater-to-binding function is expected.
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
 * Function reference that inflates an [TypiplifBinding] from a [LayoutInflater].
 *
 * Throws a [NullPointerException] naming the first required view that is missing.
 */
object ViewBindingInflateFunction :
    FunctionReferenceImpl(
        1,
        TypiplifBinding::class.java,
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
        0,
    ),
    (LayoutInflater) -> Any? {
    /**
     * The layout is inflated with no parent and without attaching, so the caller must add the
     * returned root to a view hierarchy.
     */
    override fun invoke(inflater: LayoutInflater): TypiplifBinding {
        val view = inflater.inflate(R.layout.typiplif, null, false)
        // The id always holds the view being checked. After an early exit from the labeled block
        // it still names the missing view, and the code below the block reports that view.
        var id = R.id.appcompatimageview_horizontal
        run missingId@{
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@missingId
            id = R.id.audpan
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.benser
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.camtiv
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.creatswin
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.deviastria
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.diagnflec
            // Only the views passed to the binding are kept. The other checks just fail fast when
            // the layout lacks them.
            val leadingImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.doseolita
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.dotpad
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.encochao
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.enjoymuddl
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.excluviva
            val primaryText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.favorites_appcompatimageview_optional_994
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@missingId
            id = R.id.fibrstar
            val middleImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.guzitat
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.hindprey
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.impaphe
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.jeaica
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.privaaus
            val secondaryText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.straesis
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            id = R.id.strinritag
            val trailingImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.vacanvert
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) return@missingId
            // This return leaves invoke itself, so reaching it means every check passed. The cast
            // throws ClassCastException if the layout's root is not a ConstraintLayout.
            return TypiplifBinding(
                view as ConstraintLayout,
                leadingImage,
                primaryText,
                middleImage,
                secondaryText,
                trailingImage,
            )
        }
        // This runs only after an early exit. For example, if audpan is absent, the id is
        // R.id.audpan and its full "package:id/audpan" name ends the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }
}

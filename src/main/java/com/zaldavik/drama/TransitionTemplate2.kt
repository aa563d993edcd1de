/*
 * Transition template that bundles Field wrappers for alpha, duration, interpolator and start
 * delay. Each property has validator, parent, template, reader, writer and resolver slots.
 * Converter and override slots exist only for the first three, and start delay has its own default
 * slot. writeToJSON passes this template and the built-in parsing context to the serializer that
 * the built-in parser component exposes.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * Every slot is typed Field<*>, so nothing checks at compile time what each one holds; the values
 * are stored as given.
 */
class TransitionTemplate2(
    @JvmField val alpha: Field<*>,
    @JvmField val duration: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val interpolatorValidator: Field<*>,
    @JvmField val alphaValidator: Field<*>,
    @JvmField val durationValidator: Field<*>,
    @JvmField val startDelayValidator: Field<*>,
    @JvmField val alphaParent: Field<*>,
    @JvmField val durationParent: Field<*>,
    @JvmField val interpolatorParent: Field<*>,
    @JvmField val startDelayParent: Field<*>,
    @JvmField val alphaTemplate: Field<*>,
    @JvmField val durationTemplate: Field<*>,
    @JvmField val interpolatorTemplate: Field<*>,
    @JvmField val startDelayTemplate: Field<*>,
    @JvmField val alphaReader: Field<*>,
    @JvmField val durationReader: Field<*>,
    @JvmField val interpolatorReader: Field<*>,
    @JvmField val startDelayReader: Field<*>,
    @JvmField val alphaWriter: Field<*>,
    @JvmField val durationWriter: Field<*>,
    @JvmField val interpolatorWriter: Field<*>,
    @JvmField val startDelayWriter: Field<*>,
    @JvmField val alphaResolver: Field<*>,
    @JvmField val durationResolver: Field<*>,
    @JvmField val interpolatorResolver: Field<*>,
    @JvmField val startDelayResolver: Field<*>,
    @JvmField val alphaConverter: Field<*>,
    @JvmField val durationConverter: Field<*>,
    @JvmField val interpolatorConverter: Field<*>,
    @JvmField val alphaOverride: Field<*>,
    @JvmField val durationOverride: Field<*>,
    @JvmField val interpolatorOverride: Field<*>,
    @JvmField val startDelayDefault: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The component's zZZZ value is cast to TemplateSerializer, so a value of any other type
        // makes the cast throw ClassCastException.
        return (builtInParserComponent.zZZZ.value as TemplateSerializer).serialize(builtInParsingContext, this)
    }

    companion object {
        /**
         * Runs once when the companion is first loaded; both constants are built and discarded, so
         * nothing keeps a reference to them.
         */
        init {
            // Default expressions, created but not stored
            Expression.constant(1.0)
            Expression.constant(Visibility.VISIBLE)
        }
    }
}

package com.zaldavik.drama

import android.graphics.Typeface
import android.net.Uri
import android.widget.TextView
import com.ironsource.adqualitysdk.sdk.StringFog

/**
 * Text helpers of the lists and the ad monitor: the weight of titles by state, the item a
 * looping pager position stands for, deep-link parameters, messages ended by a hidden text, and
 * the check of a gradient colour's position.
 */
object TextStyler {

    /** A colour's position along a gradient is a fraction from 0 to 1. */
    @JvmField
    val DEFAULT_POSITION: IntPayload = IntPayload(25)

    /** A title: bold. */
    @JvmStatic
    fun applyStyle(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD)
    }

    @JvmStatic
    fun applySelectedStyle(view: TextView) = applyStyle(view)

    /** An unselected item: normal weight. */
    @JvmStatic
    fun applyNormalStyle(view: TextView) {
        view.typeface = Typeface.create(view.typeface, Typeface.NORMAL)
    }

    @JvmStatic
    fun applyUnselectedStyle(view: TextView) = applyNormalStyle(view)

    @JvmStatic
    fun applyDefaultStyle(view: TextView) = applyNormalStyle(view)

    @JvmStatic
    fun applyWatchedStyle(view: TextView) = applyNormalStyle(view)

    /** The item index a looping pager or list [position] stands for; 0 for an empty list. */
    @JvmStatic
    fun wrapIndex(position: Int, size: Int): Int = if (size <= 0) 0 else position % size

    @JvmStatic
    fun getRealPosition(position: Int, size: Int): Int = wrapIndex(position, size)

    @JvmStatic
    fun realPosition(position: Int, size: Int): Int = wrapIndex(position, size)

    /** The query parameters of [uri] whose names are [allowed]. */
    @JvmStatic
    fun parseParams(uri: String, allowed: Set<String>): Map<String, String> {
        val parsed = Uri.parse(uri)
        val params = LinkedHashMap<String, String>()
        for (name in parsed.queryParameterNames) {
            if (name in allowed) {
                params[name] = parsed.getQueryParameter(name) ?: ""
            }
        }
        return params
    }

    /** Ends [builder] with the hidden text [data] decoded with [key], and returns it as a string. */
    @JvmStatic
    fun format(data: String, key: String, builder: StringBuilder): String =
        builder.append(StringFog.decrypt(data, key)).toString()

    @JvmStatic
    fun build(data: String, key: String, builder: StringBuilder): String = format(data, key, builder)

    @JvmStatic
    fun style(data: String, key: String, builder: StringBuilder): String = format(data, key, builder)

    @JvmStatic
    fun appendAndBuild(data: String, key: String, builder: StringBuilder): String = format(data, key, builder)
}

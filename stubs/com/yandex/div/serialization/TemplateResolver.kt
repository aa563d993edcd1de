// Stand-in for DivKit (com.yandex.div, not served here): builds the entity R from a template and the
// data that fills it.
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate
import org.json.JSONException

interface TemplateResolver<D, T : EntityTemplate<*>, R> {
    @Throws(JSONException::class)
    fun resolve(context: ParsingContext, template: T, data: D): R
}

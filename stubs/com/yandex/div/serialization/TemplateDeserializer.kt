// Stand-in for DivKit (com.yandex.div, not served here): reads a template from D (JSON), on top of
// the template it inherits from (parent).
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate
import org.json.JSONException

interface TemplateDeserializer<D, T : EntityTemplate<*>> {
    @Throws(JSONException::class)
    fun deserialize(context: ParsingContext, parent: T?, data: D): T
}

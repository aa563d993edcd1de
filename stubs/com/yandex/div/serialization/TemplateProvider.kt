// Stand-in for DivKit (com.yandex.div, not served here): the templates that data may name as its
// "type".
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate
import com.yandex.div.json.missingTemplate
import org.json.JSONObject

class TemplateProvider(private val templates: Map<String, EntityTemplate<*>> = emptyMap()) {

    operator fun get(templateId: String): EntityTemplate<*>? = templates[templateId]

    fun getOrThrow(templateId: String, json: JSONObject): EntityTemplate<*> =
        templates[templateId] ?: throw missingTemplate(json, templateId)
}

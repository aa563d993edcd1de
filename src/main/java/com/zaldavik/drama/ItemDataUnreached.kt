// ItemData.writeToJSON moved here unchanged, out of the build (with JSONSerializable dropped from ItemData's
// supertypes): no file of the tree builds an ItemData or writes one to JSON, and its serializer (ParserComponent.z5z2Z,
// ItemDataJsonConverter.serializeItem) is declared by no file; DivKit's model serialization, a library's internals.
package com.zaldavik.drama

import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

private fun ItemData.unreachedWriteToJSON(): JSONObject {
    return object {
    override fun writeToJSON(): JSONObject {
        val parserComponent = builtInParserComponent
        val serializer = parserComponent.z5z2Z
        val converter = serializer.value as ItemDataJsonConverter
        val context = builtInParsingContext
        return converter.serializeItem(context, this)
    }
    }.writeToJSON()
}

package com.zaldavik.drama

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * The template of a tooltip's mode: non-modal ([NonModalOverlay]) or modal ([SourceHolder4]); read and
 * written by [OverlayJsonSerializer]. Abstract rather than sealed, as the modal one is a Java class.
 */
abstract class SerializableTemplate : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.overlayParser.value.serialize(builtInParsingContext, this)
}

class NonModalOverlay(@JvmField val value: NonModalEntity) : SerializableTemplate()

/** A non-modal tooltip lets taps outside it through; it has no properties of its own. */
class NonModalEntity : JsonTemplate<Any>

/** What a non-modal tooltip mode resolves to. */
class NonModalEntityValue

/** A modal tooltip keeps the taps outside it; it has no properties of its own. */
class ModalState : JsonTemplate<Any>

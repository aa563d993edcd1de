package com.zaldavik.drama

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.serialization.DefaultParsingContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A background model read from its JSON through ParserComponent, written back, hashed. */
@RunWith(RobolectricTestRunner::class)
class DivVariantSerializerTest {
    private val errors = mutableListOf<Exception>()
    private val context = DefaultParsingContext(logger = ParsingErrorLogger { errors += it })
    private val serializer = ParserComponent().Z22Z5.value

    private fun read(json: String): DivVariant = serializer.deserialize(context, JSONObject(json))

    @Test
    fun readsAGradientWritesItBackAndHashesIt() {
        val gradient = read("""{"type":"gradient","angle":45,"colors":["#FF0000","#0000FF"]}""")

        val written = gradient.writeToJSON()
        assertEquals("gradient", written.getString("type"))
        assertEquals(45L, (written.get("angle") as Number).toLong())
        assertEquals(JSONArray(listOf("#FFFF0000", "#FF0000FF")).toString(), written.getJSONArray("colors").toString())
        val again = serializer.deserialize(context, written)
        assertEquals(gradient.hash(), again.hash())
        assertEquals(gradient.hash(), gradient.hash())
        assertEquals("solid", read("""{"type":"solid","color":"#00FF00"}""").writeToJSON().getString("type"))
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aGradientMayGiveItsColoursAsAMapOfStops() {
        val gradient = read("""{"type":"gradient","color_map":[{"color":"#FF0000","position":0},{"color":"#0000FF","position":1}]}""")
        val stops = (gradient as DelegatingWrapper).delegate.colorMap!!
        assertEquals(listOf(0.0, 1.0), stops.map { (it.position.rawValue as Number).toDouble() })

        val written = gradient.writeToJSON().getJSONArray("color_map")
        assertEquals("#FFFF0000", written.getJSONObject(0).getString("color"))
        assertEquals(gradient.hash(), read(gradient.writeToJSON().toString()).hash())
        assertTrue(errors.isEmpty())
        // A map of one stop is logged, and the gradient has no colour map.
        assertNull((read("""{"type":"gradient","color_map":[{"color":"#FF0000","position":0}]}""") as DelegatingWrapper).delegate.colorMap)
        assertEquals(1, errors.size)
    }

    @Test
    fun requiredFieldsAndKnownTypesAreEnforced() {
        val missing = assertThrows(ParsingException::class.java) { read("""{"type":"solid"}""") }
        assertEquals(ParsingExceptionReason.MISSING_VALUE, missing.reason)
        val noType = assertThrows(ParsingException::class.java) { read("""{"angle":1}""") }
        assertEquals(ParsingExceptionReason.MISSING_VALUE, noType.reason)
        val unknown = assertThrows(ParsingException::class.java) { read("""{"type":"triangle"}""") }
        assertEquals(ParsingExceptionReason.TYPE_MISMATCH, unknown.reason)
        val wrongColor = assertThrows(ParsingException::class.java) { read("""{"type":"solid","color":true}""") }
        assertEquals(ParsingExceptionReason.INVALID_VALUE, wrongColor.reason)
    }

    @Test
    fun badOptionalValuesAreLoggedAndFallBack() {
        val written = read("""{"type":"gradient","angle":"x","colors":["#FF0000"]}""").writeToJSON()
        assertEquals(0L, (written.get("angle") as Number).toLong())
        assertTrue(!written.has("colors"))
        assertEquals(2, errors.size)
        val payload = (read("""{"type":"gradient","colors":["#FF0000","#0000FF"]}""") as DelegatingWrapper).delegate
        assertEquals(VariantPayload.ANGLE_DEFAULT_VALUE, payload.angle)
        assertNull(read("""{"type":"gradient"}""").let { (it as DelegatingWrapper).delegate.colors })
    }
}

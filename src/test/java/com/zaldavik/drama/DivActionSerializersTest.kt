package com.zaldavik.drama

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.serialization.DefaultParsingContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Actions and values of the server-driven UI read from their JSON by the tree's parsers, and written back. */
@RunWith(RobolectricTestRunner::class)
class DivActionSerializersTest {
    private val errors = mutableListOf<Exception>()
    private val context = DefaultParsingContext(logger = ParsingErrorLogger { errors += it })

    @Test
    fun setVariableReadsItsTypedValueAndWritesItBack() {
        val serializer = SetVariableSerializer(ParserComponent())
        val action = serializer.readSetVariable(context,
            JSONObject("""{"type":"set_variable","variable_name":"count","value":{"type":"integer","value":3}}"""))

        assertEquals(3L, (action.value as LongValue).value.value.rawValue)
        val written = action.writeToJSON()
        assertEquals("set_variable", written.getString("type"))
        assertEquals("count", written.getString("variable_name"))
        assertEquals("integer", written.getJSONObject("value").getString("type"))
        assertEquals(3L, (written.getJSONObject("value").get("value") as Number).toLong())
        assertEquals(action.hash(), serializer.readSetVariable(context, written).hash())

        val unknown = assertThrows(ParsingException::class.java) {
            serializer.readSetVariable(context, JSONObject("""{"variable_name":"count","value":{"type":"ratio","value":1}}"""))
        }
        assertEquals(ParsingExceptionReason.TYPE_MISMATCH, unknown.reason)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun enabledConditionIsOnUnlessTheJsonTurnsItOff() {
        val serializer = EnabledSerializer()
        fun read(json: String) = serializer.deserialize(context, JSONObject(json)) as EnabledCondition

        assertEquals(true, read("{}").isEnabled.rawValue)
        assertEquals(false, read("""{"is_enabled":false}""").isEnabled.rawValue)
        assertEquals(false, read("""{"is_enabled":0}""").isEnabled.rawValue)
        assertTrue(errors.isEmpty())
        // A value that is no boolean is logged, and the default stands.
        assertEquals(true, read("""{"is_enabled":"sometimes"}""").isEnabled.rawValue)
        assertEquals(1, errors.size)
        assertEquals(false, serializer.serialize(context, read("""{"is_enabled":false}""")).let { (it as JSONObject).getBoolean("is_enabled") })
    }

    @Test
    fun aFocusTemplateTakesTheElementIdFromTheDataThatUsesIt() {
        val templates = FocusElementSerializer2()
        val template = templates.deserialize(context, null,
            JSONObject("""{"type":"focus_element","${'$'}element_id":"target"}""")) as ElementIdTemplate
        val written = FocusElementSerializer2.writeFocusElement(context, template)
        assertEquals("target", written.getString("${'$'}element_id"))
        assertEquals("focus_element", written.getString("type"))

        val resolver = ElementIdTemplateResolver()
        val action = resolver.resolve(context, template, JSONObject("""{"target":"play_button"}""")) as ExpressionHolder2
        assertEquals("play_button", action.expression.rawValue)
        assertEquals("play_button", action.writeToJSON().getString("element_id"))

        val missing = assertThrows(ParsingException::class.java) { resolver.resolve(context, template, JSONObject("{}")) }
        assertEquals(ParsingExceptionReason.MISSING_VALUE, missing.reason)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anArrayVariableTemplateTakesItsValueFromTheData() {
        val template = ArrayValueTemplateSerializer.deserializeArray(context, null,
            JSONObject("""{"type":"array","name":"episodes","${'$'}value":"list"}"""))
        val variable = ExpressionTemplateResolver().resolve(context, template,
            JSONObject("""{"list":[1,2,3]}""")) as NamedExpression
        assertEquals("episodes", variable.name)
        assertEquals(3, (variable.value.rawValue as org.json.JSONArray).length())

        val notAnArray = assertThrows(ParsingException::class.java) {
            ExpressionTemplateResolver().resolve(context, template, JSONObject("""{"list":"1,2,3"}"""))
        }
        assertEquals(ParsingExceptionReason.TYPE_MISMATCH, notAnArray.reason)
    }

    @Test
    fun aFixedPivotTakesDpWhenItNamesNoUnit() {
        val pivot = PivotFixedJsonConverter.parseJson(context, JSONObject("""{"type":"pivot-fixed","value":12}"""))
        assertEquals(DimensionUnit.DP, pivot.unit.rawValue)
        assertEquals(12L, pivot.value!!.rawValue)

        val written = pivot.writeToJSON()
        assertEquals("pivot-fixed", written.getString("type"))
        assertEquals(12L, (written.get("value") as Number).toLong())
        assertNull(PivotFixedJsonConverter.parseJson(context, JSONObject("""{"type":"pivot-fixed"}""")).value)
        assertTrue(errors.isEmpty())
    }
}

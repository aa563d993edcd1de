package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.serialization.DefaultParsingContext
import com.yandex.div.serialization.builtInParserComponent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Templates of the server-driven UI inherit from their parent template, give way to the data where allowed, and hash by value. */
@RunWith(RobolectricTestRunner::class)
class DivTemplateTest {
    private val errors = mutableListOf<Exception>()
    private val context = DefaultParsingContext(logger = ParsingErrorLogger { errors += it })
    private val resolver = ExpressionTemplateResolver()

    private fun template(json: String, parent: ArrayValueTemplate2? = null, ctx: DefaultParsingContext = context) =
        ArrayValueTemplateSerializer.deserializeArray(ctx, parent, JSONObject(json))

    private fun resolve(template: ArrayValueTemplate2, data: String) =
        resolver.resolve(context, template, JSONObject(data)) as NamedExpression

    @Test
    fun aChildTemplateKeepsItsParentsFieldsAndTheDataOverridesThemWhereAllowed() {
        val parent = template("""{"type":"array","name":"episodes","value":[1,2]}""")
        val child = template("""{"type":"array","${'$'}value":"list"}""", parent)

        // The template's own value stands where the data gives none.
        assertEquals(JSONArray(listOf(1, 2)).toString(), resolve(parent, "{}").value.rawValue.toString())
        // The child takes its name from the parent and its value from the data it names.
        val fromChild = resolve(child, """{"list":[7,8,9]}""")
        assertEquals("episodes", fromChild.name)
        assertEquals(3, (fromChild.value.rawValue as JSONArray).length())
        assertEquals("episodes", ArrayValueTemplateSerializer.serialize(context, child).getString("name"))

        // Data overrides a template's field unless the context forbids overriding.
        assertEquals("seasons", resolve(parent, """{"name":"seasons"}""").name)
        val strict = DefaultParsingContext(logger = ParsingErrorLogger { errors += it }, allowPropertyOverride = false)
        val fixed = template("""{"type":"array","name":"episodes","value":[1,2]}""", ctx = strict)
        assertEquals("episodes", resolve(fixed, """{"name":"seasons"}""").name)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun resolvedVariablesHashByNameAndValue() {
        val parent = template("""{"type":"array","name":"episodes","value":[1,2]}""")
        val first = resolve(parent, "{}")
        assertEquals(first.hash(), resolve(parent, "{}").hash())
        assertNotEquals(first.hash(), resolve(parent, """{"name":"seasons"}""").hash())
        assertNotEquals(first.hash(), resolve(parent, """{"value":[3]}""").hash())
    }

    @Test
    fun aVideoElementKeepsItsId() {
        val template = DivElementTemplate::class.java.constructors.single().newInstance(*Array<Any>(47) { Field.Null(true) }) as DivElementTemplate
        val video = VideoTemplateResolver(builtInParserComponent)
            .resolveVideo(context, template, JSONObject("""{"id":"trailer","video_sources":[{"url":"a.mp4"}]}"""))
        assertEquals("trailer", video.id)
    }
}

package com.zaldavik.drama

import com.yandex.div.json.JsonTemplate

// The typed-value templates [TypedValue2] wraps that no file declares, and its writer. No line of the tree reads
// or builds them, so each keeps only what TypedValue2 reads of it.

/** A typed value holding a string value's template. */
class StringValue2(@JvmField val value: Any?) : TypedValue2()

/** The template [SourceQuery] wraps. */
class QueryParams : JsonTemplate<Any>

/** The template [ConfigHolder4] wraps. */
class ConfigData : JsonTemplate<Any>

/** The template [ResultHolder3] wraps. */
class ResultTarget : JsonTemplate<Any>

/** Writes a [TypedValue2] field by field ([ParserComponent.ZZZ5]). */
class ValueSerializer : ModelPropertiesSerializer()

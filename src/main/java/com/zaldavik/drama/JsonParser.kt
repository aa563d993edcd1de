package com.zaldavik.drama

/** A JSON parser over the parsers its [factory] makes; DefaultValues6 keeps one as its default. */
class JsonParser(@JvmField val factory: ParserFactory)

package com.zaldavik.drama

/** Makes the parsers a [JsonParser] reads with. */
class ParserFactory

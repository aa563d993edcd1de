// The parsers of DivKit's model classes, which this tree holds as its own classes (ParserComponent),
// and the context they run with when a model writes itself (writeToJSON).
@file:JvmName("BuiltInParserKt")
package com.yandex.div.serialization

import com.zaldavik.drama.ParserComponent

val builtInParserComponent: ParserComponent by lazy { ParserComponent() }

val builtInParsingContext: ParsingContext = DefaultParsingContext()

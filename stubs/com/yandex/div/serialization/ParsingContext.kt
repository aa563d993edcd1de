// Stand-in for DivKit (com.yandex.div, not served here): what a parser needs besides the JSON: the
// templates, where errors go, and whether template properties may be overridden.
@file:JvmName("ParsingContextKt")
package com.yandex.div.serialization

import com.yandex.div.json.ParsingErrorLogger

interface ParsingContext {
    val templates: TemplateProvider
    val logger: ParsingErrorLogger
    val allowPropertyOverride: Boolean
}

class DefaultParsingContext @JvmOverloads constructor(
    override val templates: TemplateProvider = TemplateProvider(),
    override val logger: ParsingErrorLogger = ParsingErrorLogger.LOG,
    override val allowPropertyOverride: Boolean = true,
) : ParsingContext

/** The same context for nested objects, where properties of a parent template are not overridden. */
fun ParsingContext.restrictPropertyOverride(): ParsingContext =
    if (!allowPropertyOverride) this else DefaultParsingContext(templates, logger, false)

package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper

/** How a template's fields apply (the default way). */
enum class TemplateMode(@JvmField val value: String) {
    DEFAULT("default");

    companion object {
        @JvmField val TYPE_HELPER: TypeHelper<TemplateMode> = TypeHelper.from(DEFAULT) { it is TemplateMode }
    }
}

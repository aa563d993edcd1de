package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper

/** What an element is to accessibility services (a button, an image, a header...); AUTO lets the view tell. */
enum class ValueType(@JvmField val value: String) {
    NONE("none"), BUTTON("button"), IMAGE("image"), TEXT("text"), EDIT_TEXT("edit_text"), HEADER("header"),
    TAB_BAR("tab_bar"), LIST("list"), SELECT("select"), CHECKBOX("checkbox"), RADIO("radio"), AUTO("auto");

    companion object {
        @JvmField val FROM_STRING: (String) -> ValueType? = { name -> values().firstOrNull { it.value == name } }
        @JvmField val TO_STRING: (ValueType) -> String = { it.value }
        @JvmField val TO_JSON: (ValueType) -> String = TO_STRING
        @JvmField val typeHelper: TypeHelper<ValueType> = TypeHelper.from(AUTO) { it is ValueType }
    }
}

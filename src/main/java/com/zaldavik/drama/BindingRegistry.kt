package com.zaldavik.drama

/** Type and widget bindings by class name (StateHolder's binding-registry role looks them up here, then in its parent). */
class BindingRegistry {
    @JvmField
    val bindingsByName = HashMap<String, TypeBinding>()

    @JvmField
    val widgetsByName = HashMap<String, WidgetBinding>()

    val names: Collection<Any?> get() = bindingsByName.keys

    val allKeys: Collection<Any?> get() = widgetsByName.keys
}

class TypeBinding

class WidgetBinding

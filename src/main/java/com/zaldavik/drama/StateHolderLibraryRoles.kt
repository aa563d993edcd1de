package com.zaldavik.drama

// StateHolder's view-binding registry role (findBinding, findWidget, getAllNames, getAllKeys), moved here unchanged and
// excluded from the build; the rest of the file's roles are back in StateHolder. Its findBinding(String) has the JVM
// signature of the findBinding(id) written into StateHolder for AdQualityTask (holder of kind 0: items, no registry),
// so the two cannot stand side by side; one of the two readings of that first-commit method has to go (lead).
abstract class StateHolderLibraryRoles(kind: Int, primary: Any?, secondary: Any?) :
    StateHolder(kind, primary, secondary) {

    // Looks the name up here first, then in the parent holder.
    fun findBinding(className: String): TypeBinding? {
        val binder = (primary as BindingRegistry).bindingsByName
        val entry = binder[className]
        return entry ?: (secondary as StateHolder?)?.findBinding(className)
    }

    fun findWidget(className: String): WidgetBinding? {
        val widgets = (primary as BindingRegistry).widgetsByName
        val entry = widgets[className]
        return entry ?: (secondary as StateHolder?)?.findWidget(className)
    }

    fun getAllNames(): ArrayList<Any?> {
        val combined = ArrayList<Any?>((primary as BindingRegistry).names)
        (secondary as StateHolder?)?.let {
            combined.addAll(it.getAllNames())
        }
        return combined
    }

    fun getAllKeys(): ArrayList<Any?> {
        val combined = ArrayList<Any?>((primary as BindingRegistry).allKeys)
        (secondary as StateHolder?)?.let {
            combined.addAll(it.getAllKeys())
        }
        return combined
    }
}

// Stand-in for DivKit (com.yandex.div, not served here): holds the variables that expressions read, and tells
// observers of their changes.
package com.yandex.div.core.expression.variables

import com.yandex.div.core.Disposable

class VariableControllerImpl {
    private val values = LinkedHashMap<String, Any>()
    private val observers = HashMap<String, MutableList<(Any) -> Unit>>()
    private val anyObservers = ArrayList<(Any) -> Unit>()

    fun get(name: String): Any? = values[name]

    fun set(name: String, value: Any) {
        values[name] = value
        observers[name]?.toList()?.forEach { it(value) }
        anyObservers.toList().forEach { it(value) }
    }

    fun subscribe(name: String, observer: (Any) -> Unit): Disposable {
        observers.getOrPut(name) { ArrayList() }.add(observer)
        return Disposable { z2Z5z(this, name, observer) }
    }

    fun subscribeToAll(observer: (Any) -> Unit): Disposable {
        anyObservers.add(observer)
        return Disposable { z2zz(anyObservers, this, observer) }
    }

    companion object {
        /** Removes [observer] from the observers of [name]. */
        @JvmStatic
        fun z2Z5z(controller: VariableControllerImpl, name: String, observer: (Any) -> Unit) {
            controller.observers[name]?.remove(observer)
        }

        /** Removes [observer] from [list], the observers of every variable of [controller]. */
        @JvmStatic
        fun z2zz(list: MutableList<(Any) -> Unit>, controller: VariableControllerImpl, observer: (Any) -> Unit) {
            list.remove(observer)
        }
    }
}

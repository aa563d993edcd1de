package com.zaldavik.drama

/**
 * The state of an ad-quality adapter (AdQualityTask names it StateHolder, as it names AdUnitType AdType; it is not the
 * app's StateHolder): its ad unit type ([primary]), its items and a binding among them.
 */
class AdUnitState(@JvmField var primary: Any?) {
    private val items = ArrayList<Any?>()

    fun getItems(): ArrayList<Any?> = items

    fun findBinding(id: String): Binding? = items.firstOrNull { it is Binding && it.id == id } as Binding?
}

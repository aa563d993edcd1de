package com.zaldavik.drama

// The supertypes DramaHelper's roles name and no file declares. DramaHelper names two of them as LifecycleDispatcher
// and StateHolder2, which in the tree are final classes of other roles (an observer of lifecycle events, a server-driven
// UI value): here they are AppLifecycleDispatcher and StateHolderBase.

/** A lifecycle that tells a listener when it starts and stops (DramaHelper's is always started). */
interface AppLifecycleDispatcher {
    fun dispatchStart(listener: LifecycleListener)

    fun dispatchStop(listener: LifecycleListener)
}

/** Makes the state holders of [R]. */
interface Supplier<T, R> {
    fun createStateHolder(): R
}

/** A factory role DramaHelper takes; no member of it is called. */
interface StateHolderFactory<A, B, C>

/** A state holder made by [Supplier.createStateHolder]. */
abstract class StateHolderBase

/** The state holder DramaHelper makes. */
class StateHolder4 : StateHolderBase()

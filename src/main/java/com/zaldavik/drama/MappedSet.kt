/*
 * Presents a MutableSet<T> as a MutableSet<C> without storing anything itself. Incoming C values
 * pass through inputMapper before they reach the delegate, and values read out pass through
 * outputMapper. Writes go straight to the delegate, and reads reflect its current contents.
 * Lookups and removals match only when inputMapper turns a C into the same T that is stored.
 */
package com.zaldavik.drama

class MappedSet<T : Any, C : Any>(
    @JvmField val delegate: MutableSet<T>,
    @JvmField val outputMapper: (T) -> C,
    @JvmField val inputMapper: (C) -> T,
) : MutableSet<C> {

    // Read from the delegate on each call.
    override val size: Int get() = delegate.size

    override fun add(element: C): Boolean {
        // The result is the delegate's, so it is false when the mapped T is already present, even
        // if a different C produced it.
        return delegate.add(inputMapper(element))
    }

    override fun addAll(elements: Collection<C>): Boolean {
        return delegate.addAll(elements.mapInputs())
    }

    override fun clear() {
        delegate.clear()
    }

    override fun contains(element: C): Boolean {
        return delegate.contains(inputMapper(element))
    }

    override fun containsAll(elements: Collection<C>): Boolean {
        return delegate.containsAll(elements.mapInputs())
    }

    override fun equals(other: Any?): Boolean {
        // containsAll is checked in both directions on the mapped outputs, so order does not
        // matter. For example, outputs [a, b] equal any Set that holds exactly a and b.
        if (other != null && other is Set<*>) {
            val converted: Collection<Any?> = delegate.mapOutputs()
            if (other.containsAll(converted) && converted.containsAll(other)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun iterator(): MutableIterator<C> {
        // Iteration is handed to MappingIterator, which receives this view.
        return MappingIterator(this)
    }

    override fun remove(element: C): Boolean {
        return delegate.remove(inputMapper(element))
    }

    override fun removeAll(elements: Collection<C>): Boolean {
        // Collecting into a Set drops duplicates that arise when two C values map to the same T.
        return delegate.removeAll(elements.mapInputs().toSet())
    }

    override fun retainAll(elements: Collection<C>): Boolean {
        return delegate.retainAll(elements.mapInputs().toSet())
    }

    override fun toString(): String {
        return delegate.mapOutputs().toString()
    }

    /**
     * These are member extensions, so they work only inside this class, where the mappers are in
     * scope. Each returns a new list and leaves its receiver unchanged.
     */
    fun Collection<C>.mapInputs(): List<T> {
        return map {
            inputMapper(it)
        }
    }

    fun Collection<T>.mapOutputs(): List<C> {
        return map {
            outputMapper(it)
        }
    }
}

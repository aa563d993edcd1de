package com.zaldavik.drama

/**
 * A live view of [delegate] whose elements are seen converted by [convertTo]; elements given to
 * it are stored converted back by [convert].
 */
class ConvertingSet<From, To>(
    private val delegate: MutableSet<From>,
    private val convertTo: (From) -> To,
    private val convert: (To) -> From,
) : MutableSet<To> {
    override val size: Int get() = delegate.size

    override fun add(element: To): Boolean = delegate.add(convert(element))

    override fun addAll(elements: Collection<To>): Boolean = delegate.addAll(elements.map(convert))

    override fun clear() = delegate.clear()

    override fun remove(element: To): Boolean = delegate.remove(convert(element))

    override fun removeAll(elements: Collection<To>): Boolean = delegate.removeAll(elements.map(convert).toSet())

    override fun retainAll(elements: Collection<To>): Boolean = delegate.retainAll(elements.map(convert).toSet())

    override fun contains(element: To): Boolean = delegate.contains(convert(element))

    override fun containsAll(elements: Collection<To>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): MutableIterator<To> {
        val inner = delegate.iterator()
        return object : MutableIterator<To> {
            override fun hasNext(): Boolean = inner.hasNext()

            override fun next(): To = convertTo(inner.next())

            override fun remove() = inner.remove()
        }
    }

    override fun hashCode(): Int = delegate.hashCode()

    override fun equals(other: Any?): Boolean = other is Set<*> && other.size == size && other.all { contains(it as To) }

    override fun toString(): String = delegate.map(convertTo).toString()
}

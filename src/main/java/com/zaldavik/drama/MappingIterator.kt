/*
 * Iterates the owner's delegate, mapping each element through owner.outputMapper. remove acts on
 * the delegate directly.
 */
package com.zaldavik.drama

class MappingIterator<T : Any, C : Any>(private val owner: MappedSet<T, C>) : MutableIterator<C> {
    private val delegate = owner.delegate.iterator()

    override fun hasNext() = delegate.hasNext()

    override fun next() = owner.outputMapper(delegate.next())

    override fun remove() {
        delegate.remove()
    }
}

package com.zaldavik.drama

class MappingIterator(private val owner: MappedSet) : MutableIterator<Any?> {
    private val delegate = owner.delegate.iterator()

    override fun hasNext() = delegate.hasNext()

    override fun next() = owner.outputMapper(delegate.next())

    override fun remove() {
        delegate.remove()
    }
}

package com.zaldavik.drama

import kotlinx.coroutines.flow.first

/** Sizes a painter's image request by the size the painter is drawn at: the first usable draw size. */
class SizeResolverAdapter(private val painter: AsyncImagePainter) : ResultProvider {
    override suspend fun get(): Size2 = IndexedFlow(painter.sizeFlow, 1).first() as Size2
}

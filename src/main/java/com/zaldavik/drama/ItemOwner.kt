package com.zaldavik.drama

/** An element of the tree's SVG document model that holds child elements (the [ChildrenProvider] of the first commit). */
interface ItemOwner : ChildrenProvider

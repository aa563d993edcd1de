package com.zaldavik.drama

/** [SizeResolver]'s name for the callback marker that comes with a bridge message. */
typealias Resolver = EmptyMarker3

/** [SizeResolver]'s name for a bridge message's answer channel. */
typealias RenderState = BridgeListener

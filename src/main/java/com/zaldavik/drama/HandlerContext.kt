package com.zaldavik.drama

/** What a web-bridge handler is asked about before it handles a message ([SizeResolver.shouldHandle]); no caller tells more of it. */
class HandlerContext

package com.zaldavik.drama

/**
 * The answer channel a web page's bridge request comes with; the handlers pass it on to the
 * tracker that serves the request ([WebViewEventTracker], [AdWebBridge]).
 */
interface BridgeListener

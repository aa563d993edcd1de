package com.zaldavik.drama

/** The ad monitor's web-page target of a web view event, handed to BaseAction's web-target hooks. */
class WebCallbackTarget

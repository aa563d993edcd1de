package com.zaldavik.drama

/** The ad monitor's extra object of a web view event, handed to BaseAction.onWebViewExtra. */
class ActionExtra

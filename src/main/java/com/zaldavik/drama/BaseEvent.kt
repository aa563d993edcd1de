package com.zaldavik.drama

/** An event a page reports to its cache store, such as a failed load ([ErrorInfo]). */
abstract class BaseEvent

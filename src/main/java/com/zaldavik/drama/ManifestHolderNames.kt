package com.zaldavik.drama

/** The manifest holder's slots under the names of the permission checks. */
val AdPresenter2.interceptor: Any?
    get() = application
val AdPresenter2.handler: Any?
    get() = activities
val AdPresenter2.callback: Any?
    get() = services
val AdPresenter2.requester: Any?
    get() = queries

package com.zaldavik.drama

/** What an ad is shown with (activity, container, layout, request tag): the app also calls it HostParams. */
typealias HostParams = RenderRequest

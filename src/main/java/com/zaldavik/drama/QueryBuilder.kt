package com.zaldavik.drama

import android.net.Uri

/** The query [FlowQueryCollector] asks the API for: [query] and [threshold] as the request's parameters. */
fun buildQuery(threshold: Float, query: String): String =
    Uri.Builder().appendQueryParameter("query", query).appendQueryParameter("threshold", threshold.toString()).build().toString()

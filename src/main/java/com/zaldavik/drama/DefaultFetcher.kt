package com.zaldavik.drama

/** The open feed repository (paging state, server page, known ids) the feed loaders build on. */
typealias DefaultFetcher = DramaRepository

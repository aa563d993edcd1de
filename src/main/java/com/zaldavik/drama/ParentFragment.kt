package com.zaldavik.drama

/** The results list page, under the name its collectors and helpers use. */
typealias ParentFragment = ResultsListFragment

package com.zaldavik.drama

/** The explore page's view model ([ExploreFragment.viewModel]) under the name [FlowCollectLambda2] gives it. */
typealias ExploreViewModel = ListViewModel

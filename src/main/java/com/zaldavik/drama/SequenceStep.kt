package com.zaldavik.drama

/** The steps of the search screen's hot-word list (stored dramas to their categories) are kinds 9 to 13 of [FilterPredicate2]. */
typealias SequenceStep = FilterPredicate2

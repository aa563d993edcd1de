package com.zaldavik.drama

/** The preload view model of the results list ([ResultSink]), under the name its fragment asks for. */
typealias VideoPreloadViewModel = ResultSink

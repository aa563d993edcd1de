package com.zaldavik.drama

import kotlinx.coroutines.Job

/** The source of the home screen's grid tab: pages of new dramas ([DramaRequester]); [currentJob] is the page load running. */
class LoadTaskRunner : DramaRequester() {
    @Volatile
    var currentJob: Job? = null
}

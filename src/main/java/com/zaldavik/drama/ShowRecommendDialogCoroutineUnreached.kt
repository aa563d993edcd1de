// A line of ShowRecommendDialogCoroutine moved here unchanged, out of the build: a "paused" player event posted to an
// event bus that no file of the tree declares (PlayerEvents; the tree's EventBus is the monitoring worker) and that
// nothing listens to; the dialog pauses the page itself (activity.doPause()).
package com.zaldavik.drama

private fun unreachedPausedEvent() {
        EventBus.post(PlayerEvents.PAUSED)
}

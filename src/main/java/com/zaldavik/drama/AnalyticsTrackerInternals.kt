// AnalyticsTracker.linkSession moved here unchanged, out of the build: nothing reads or writes it, and its type
// LinkSession exists nowhere in the tree.
package com.zaldavik.drama

internal object AnalyticsTrackerInternals {
    var linkSession: LinkSession? = null
}

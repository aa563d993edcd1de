// A line of TellaToDetailFragment's "next" button moved here unchanged, out of the build: detailBinding is the
// pager's close action (TheorioritActivity::handleClose, a DetailBinding fun interface, as in the first commit's
// ShortPlayPagerAdapter), which has no extraBinding; no file of the tree declares a binding with a productContainer.
package com.zaldavik.drama

private fun TellaToDetailFragment.unreachedNextButton() {
                    detailBinding?.extraBinding?.productContainer?.makeGone()
}

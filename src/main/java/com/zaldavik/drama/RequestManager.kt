package com.zaldavik.drama

/**
 * Bookkeeping of the image request that loads into a view (tagged on the view by CoilUtils.getRequestManager):
 * the first commit's class of that role is [ViewAttachListener2].
 */
typealias RequestManager = ViewAttachListener2

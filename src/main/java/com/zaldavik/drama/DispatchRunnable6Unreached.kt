package com.zaldavik.drama

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

/*
 * Kind 2 of DispatchRunnable6: nothing in the app builds it (built: 7, 15, 18, 23) and
 * Adminaximu has no runDeferred (it posts its first page selection itself). Kept here unchanged,
 * excluded from the build.
 */
fun DispatchRunnable6.runUnreached() {
    when (taskId) {
      2 -> Adminaximu.runDeferred(target as Adminaximu)
    }
}

package com.zaldavik.drama

import android.graphics.Bitmap
import android.widget.ImageView

/*
 * TaskRunnable's default method: an image-load callback of the TaurusX SDK's internal ad views, which
 * no registry serves and no public API reaches; only that SDK posts it. Kept here unchanged and excluded.
 */
internal fun TaskRunnable.runLibraryInternal() {
        when (methodIndex) {
            else -> com.taurusx.tax.x.o6.o.z.z(
                arg0 as ImageView,
                arg1 as String,
                arg2 as Bitmap,
                arg3 as com.taurusx.tax.x.o6.s,
                arg4 as com.taurusx.tax.x.a
            )
        }
}

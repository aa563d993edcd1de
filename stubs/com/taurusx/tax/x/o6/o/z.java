// Stand-in for the TaurusX ads SDK (not served): declares just the members the app calls, under the names it calls them.
package com.taurusx.tax.x.o6.o;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class z {
    /** The SDK's image-load callback for its ad views; the stand-in has no ad views to update. */
    public static void z(ImageView imageView, String url, Bitmap bitmap, com.taurusx.tax.x.o6.s request, com.taurusx.tax.x.a listener) {
    }
}

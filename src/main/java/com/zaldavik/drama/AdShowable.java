/*
 * Contract for something that can show itself using a supplied Activity.
 */
package com.zaldavik.drama;

import android.app.Activity;

public interface AdShowable {
   void show(Activity activity);
}

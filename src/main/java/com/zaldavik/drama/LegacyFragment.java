/*
 * Deprecated, empty subclass of the framework android.app.Fragment that adds no behavior.
 */
package com.zaldavik.drama;

import android.app.Fragment;

@Deprecated
public class LegacyFragment extends Fragment {
}

/*
 * Headless fragment base that forwards its activity-result, permission-result, resume and destroy
 * callbacks to the FragmentCallbacks object a subclass returns from getFragmentCallbacks. It can
 * also remove itself from its manager.
 */
package com.zaldavik.drama;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class DelegateFragment extends Fragment implements FragmentCallbacks {
    @Override
    public final void addToFragmentManager() {
        // Returns quietly when the fragment is not attached; otherwise it commits a transaction
        // that removes this fragment, which takes effect asynchronously.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The framework's handling runs first; only the request code is forwarded, while the
        // result code and intent are not passed on.
        super.onActivityResult(i, i2, intent);
        getFragmentCallbacks().onActivityResult(i);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Forwarded after super, so the delegate sees a fragment that has already finished
        // destroying.
        getFragmentCallbacks().onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        getFragmentCallbacks().onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getFragmentCallbacks().onResume();
    }
}

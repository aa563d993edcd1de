/*
 * Keeps at most one fragment on screen for a list. It records the adapter position that hosts the
 * fragment in currentContainerId, with -1 meaning none, and the unique tag the fragment was added
 * under. showFragment swaps a fragment into a position's FrameLayout after removing the previous
 * one. removeIfBound and removeCurrentFragment drop the fragment when its holder is recycled or on
 * request. Every transaction is skipped while the FragmentManager is destroyed or has saved its
 * state.
 */
package com.zaldavik.drama;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;

public final class FragmentSlot {
    public static final String tagPrefix;
    public final FragmentManager fragmentManager;
    /**
     * Adapter position that hosts the current fragment; -1 means none is shown.
     */
    public int currentContainerId = -1;
    public String currentTag = null;
    public static final ObjectPool pool;

    static {
        tagPrefix = StringDecoder.decode(new byte[0], ByteKeys.key);
        pool = new ObjectPool(10);
    }

    public FragmentSlot(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void removeIfBound(RecyclerView.ViewHolder viewHolder) {
        StringDecoder.decode(new byte[0], ByteKeys.key);
        // Only the holder at the recorded position removes the fragment; other recycled holders
        // leave it in place.
        if (this.currentContainerId == -1 || this.currentContainerId != viewHolder.getBindingAdapterPosition()) {
            return;
        }
        removeCurrentFragment();
    }

    public final void showFragment(int i, FrameLayout frameLayout, Fragment fragment) {
        StringDecoder.decode(new byte[0], ByteKeys.key);
        StringDecoder.decode(new byte[0], ByteKeys.key);
        // A repeated call for the current position does nothing, so rebinding the same item does
        // not add the fragment again.
        if (i != this.currentContainerId) {
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
                return;
            }
            // The container needs a real view id and must be attached to a window; otherwise
            // nothing changes and the previous fragment stays.
            if ((frameLayout.getId() != -1) && frameLayout.isAttachedToWindow()) {
                removeCurrentFragment();
                int id = frameLayout.getId();
                // A fragment already in the container is removed in the same transaction, so the
                // container ends up holding only the new fragment.
                Fragment existing = fragmentManager.findFragmentById(id);
                // The random UUID suffix gives every add a distinct tag, so removeCurrentFragment
                // finds exactly this instance.
                String str = tagPrefix + UUID.randomUUID();
                this.currentContainerId = i;
                this.currentTag = str;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (existing != null) {
                    transaction.remove(existing);
                }
                transaction.add(id, fragment, str);
                transaction.commitAllowingStateLoss();
                frameLayout.setVisibility(0);
            }
        }
    }

    public final void removeCurrentFragment() {
        if (this.currentContainerId != -1) {
            FragmentManager fragmentManager = this.fragmentManager;
            if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                String str = this.currentTag;
                if (str != null) {
                    Fragment fragment = fragmentManager.findFragmentByTag(str);
                    if (fragment != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(fragment);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
            // The state is reset even when the removal transaction was skipped, so a later
            // showFragment for the same position adds the fragment again.
            this.currentContainerId = -1;
            this.currentTag = null;
        }
    }
}

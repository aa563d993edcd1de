/*
 * Supplies values for a HomeFragment through one Function0 whose branch is fixed by kind. Kinds 0,
 * 1, 2 and any value above 6 each build a new object on every invoke: an animator, a tag adapter,
 * a started page cache store, or a view model. Kinds 3 to 5 only trigger refresh work on the
 * fragment and return Unit. Kind 6 returns the fragment's current recyclerHelper, so each call
 * sees its latest value.
 */
package com.zaldavik.drama;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class FragmentLazyInvoker implements Function0 {
    /**
     * Chooses the branch in invoke(); any value not matched by cases 0 to 6 falls to the default
     * branch, which fetches the activity view model.
     */
    public final int kind;
    public final HomeFragment owner;

    public FragmentLazyInvoker(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeFragment homeFragment = this.owner;
        switch (this.kind) {
            case 0: {
                // Slides contentLayout from translation 0 down to the fragment's bottom offset
                // over 200 ms, slowing toward the end. The binding must exist, so this branch
                // needs the fragment view to be created.
                ObjectAnimator animator = ObjectAnimator.ofFloat(((ScreenBinding) homeFragment.getBinding()).contentLayout, View.TRANSLATION_Y, 0.0f, homeFragment.getBottomOffset());
                animator.setDuration(200L);
                animator.setInterpolator(new DecelerateInterpolator());
                return animator;
            }
            case 1: {
                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                StringDecoder.xorDecode(new byte[]{8, 6, 69, 119, 92, 80, 3, 7, 119, 70, 85, 94, 2, 6, 95, 64, 121, 88, 1, 2, 86, 81, 70, 17, 65, 77, 31, 29}, ByteKeys.key);
                return new TagListAdapter(childFragmentManager);
            }
            case 2: {
                LifecycleOwner viewLifecycleOwner = homeFragment.getViewLifecycleOwner();
                StringDecoder.xorDecode(new byte[]{8, 6, 69, 98, 93, 92, 24, 47, 88, 82, 81, 90, 22, 0, 93, 81, 123, 78, 1, 6, 67, 28, 26, 23, 65, 74}, ByteKeys.key);
                // Bound to the view lifecycle scope, so the store's coroutine work ends with the
                // fragment view. It is started before returning, so callers receive a running
                // store.
                PageCacheStore pageCacheStore = new PageCacheStore(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
                pageCacheStore.start();
                return pageCacheStore;
            }
            case 3: {
                List data = ((ScreenBinding) homeFragment.getBinding()).banner.getData();
                // Treats missing banner data as an empty list, so refresh is called with true both
                // for null data and for an empty list.
                if (data == null) {
                    data = CollectionsKt.emptyList();
                }
                homeFragment.getSharedModel().refresh(data.isEmpty());
                return Unit.INSTANCE;
            }
            case 4: {
                homeFragment.updateEmptyState();
                return Unit.INSTANCE;
            }
            case 5: {
                // Reports visible items only once a helper exists; before that, this branch does
                // nothing and still returns Unit.
                InterstitialAdAdapter adapter = homeFragment.recyclerHelper;
                if (adapter != null) {
                    ((VisibleItemTracker) adapter.second).reportVisibleItems();
                }
                return Unit.INSTANCE;
            }
            case 6:
                return homeFragment.recyclerHelper;
            default: {
                FragmentActivity activity = homeFragment.requireActivity();
                StringDecoder.xorDecode(new byte[]{29, 6, 64, 65, 93, 75, 10, 34, 82, 64, 93, 79, 6, 23, 72, 28, 26, 23, 65, 74}, ByteKeys.key);
                // The provider is keyed on the host activity, so every fragment of that activity
                // receives the same FeedViewModel2 instance.
                return (FeedViewModel2) new ViewModelProvider(activity).get(FeedViewModel2.class);
            }
        }
    }
}

/*
 * View binding for a layout whose root is a ConstraintLayout holding a ViewPager2. inflate builds
 * the view tree without a parent and checks that both required child views exist. It returns a
 * binding that keeps the root and the pager; if a view is missing, it throws a
 * NullPointerException naming the missing resource.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding2 implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ViewPager2 pager;

    public PagerLayoutBinding2(ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.pager = viewPager2;
    }

    public static PagerLayoutBinding2 inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the caller must add the root to its own
        // container.
        View inflate = layoutInflater.inflate(R.layout.forhes, null, false);
        // i tracks the id being looked up, so the error below names the view that was missing.
        int i = R.id.checkout_constraint_grid;
        // This child is checked for presence only; the binding does not keep it.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.checkout_constraint_grid)) != null) {
            i = R.id.outlaferry;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.outlaferry);
            if (viewPager2 != null) {
                // The cast assumes the layout's top element is a ConstraintLayout.
                ConstraintLayout forhes = (ConstraintLayout) inflate;
                return new PagerLayoutBinding2(forhes, viewPager2);
            }
        }
        // Reached only when a lookup returned null; the message is the decoded text followed by
        // the full resource name of id i.
        String resourceName = inflate.getResources().getResourceName(i);
        byte[] encoded = {34, 10, 66, 71, 93, 87, 8, 67, 67, 81, 69, 76, 6, 17, 84, 80, 20, 79, 6, 6, 70, 20, 67, 80, 27, 11,
                17, 125, 112, 3, 79};
        byte[] key = ByteKeys.key;
        throw new NullPointerException(StringDecoder.xorDecode(encoded, ByteKeys.key).concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

/*
 * A view binding for the main_tabs layout: a root ConstraintLayout holding two Irosmear views, a
 * ViewPager2 and a TabLayout. inflate builds the tree and looks up each child by id in a fixed
 * order, throwing on the first child that is absent.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;

public final class MainTabsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Irosmear leftIcon;
    public final Irosmear rightIcon;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public MainTabsBinding(ConstraintLayout constraintLayout, Irosmear irosmear, Irosmear irosmear2, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.rootLayout = constraintLayout;
        this.leftIcon = irosmear;
        this.rightIcon = irosmear2;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static MainTabsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add getRoot()
        // to a hierarchy itself.
        View view = inflater.inflate(R.layout.main_tabs, null, false);
        int id;
        // id is updated before each lookup, so after a break it names the child that was missing.
        // The lookup order decides which id is reported when several are absent.
        missingId: {
            id = R.id.main_ad_left;
            Irosmear leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) break missingId;
            id = R.id.main_ad_right;
            Irosmear rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) break missingId;
            id = R.id.patstar;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) break missingId;
            id = R.id.rescuhonou;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) break missingId;
            // The root cast assumes the layout's top element is a ConstraintLayout; any other root
            // throws ClassCastException.
            return new MainTabsBinding((ConstraintLayout) view, leftIcon, rightIcon, viewPager, tabLayout);
        }
        // The resource name of the missing id is appended to a decoded prefix and thrown as a
        // NullPointerException.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(missingResourceName));
    }
}

package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of a main-screen tab (layout whisnctio). */
public final class TabItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public TabItemBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView title) {
        this.rootView = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabItemBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.tab_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;
            id = R.id.tab_title;
            AppCompatTextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            return new TabItemBinding((LinearLayout) view, icon, title);
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(missingResourceName));
    }
}

package com.zaldavik.drama;

import android.view.View;

public interface ViewBinder {
    void bind(BindableItem viewHolder, View view);
}

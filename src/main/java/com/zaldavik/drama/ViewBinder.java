package com.zaldavik.drama;

import android.view.View;

import zalrono.absuespoi.restescu.populipa.Embemica;

public interface ViewBinder {
    void bind(BindableItem viewHolder, View view);

    /** Binds the native ad container {@code embemica} (TaskWrapper kind 27). */
    void bind(Embemica embemica);
}

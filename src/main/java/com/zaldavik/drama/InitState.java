package com.zaldavik.drama;

import android.content.Context;

/** The ad-quality monitor's start request (AdQualityTask kind 20): whether to start, its services and the app context. */
public final class InitState {
    public boolean shouldInit;
    public ServiceHolder services;
    public Context context;
}

package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** The tree's name for the content SDK's video click interceptor (CallbackAdapter kind 15 is one). */
public interface ClickInterceptor extends PSSDK.IClickInterceptor {
}

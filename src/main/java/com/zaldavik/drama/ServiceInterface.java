package com.zaldavik.drama;

import android.os.IInterface;

/** The callback binder a custom tabs client hands {@link CustomTabsService} with each session call. */
public interface ServiceInterface extends IInterface {
}

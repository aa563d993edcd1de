package com.zaldavik.drama;

/** The answer to an ad-quality report (ViewDelegate kind 24 and its default kind): its result, or an error. */
public interface ExpiringEntryCallback {
    void onResult(ExpiringEntry expiringEntry);

    void onError(ExpiringEntry expiringEntry, String message);
}

package com.zaldavik.drama;

/** The login SDK's log-out action, under whose class {@link DialogClickListener3} records its crashes. */
public final class LogoutAction {
}

package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The permission request flow's tables by permission group (PermissionRequestTask): the permissions a group stands
 * for when asked alone, every group, and how long to wait after a group was granted before asking the next. The
 * tree holds no entries for them, so no group is skipped or delayed: each group is asked in turn.
 */
public final class PermissionGroups {
    public static final HashMap DEFAULT_PERMISSION_NAMES = new HashMap();
    public static final ArrayList ALL_GROUPS = new ArrayList();
    public static final HashMap DELAY_AFTER_GRANTED = new HashMap();

    private PermissionGroups() {
    }
}

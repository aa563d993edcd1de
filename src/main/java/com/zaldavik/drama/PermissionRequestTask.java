/*
 * Runnable with two modes chosen by the constructor. In mode 0 it walks an iterator of permission
 * groups: each run takes the next non-empty group and skips a single-permission group whose
 * default permissions are not applicable on the activity. It then has AdPresenter2 request that
 * group, passing this task along, after the largest DELAY_AFTER_GRANTED value among the group's
 * permissions. When no usable group remains, a DispatchRunnable3 is posted to the main handler
 * after 100. Mode 1, from the no-argument constructor, forwards an error report built from fields
 * that constructor does not set.
 */
package com.zaldavik.drama;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PermissionRequestTask implements Runnable {
    /**
     * 0 selects the permission walk; any other value, including the 1 set by the no-argument
     * constructor, takes the error-report branch.
     */
    public final int state;
    /**
     * These fields are typed Object because the two modes store different types in them; run casts
     * them according to the mode.
     */
    public Object owner;
    public Object pendingGroups;
    public Object activity;
    public Object permissionGroup;
    public Object requestCallback;

    public PermissionRequestTask() {
        this.state = 1;
    }

    public PermissionRequestTask(AdPresenter2 adPresenter2, Iterator<List<String>> it, Activity activity, FragmentManagerWrapper fragmentManagerWrapper, DramaHelper dramaHelper) {
        this.state = 0;
        this.owner = adPresenter2;
        this.pendingGroups = it;
        this.activity = activity;
        this.permissionGroup = fragmentManagerWrapper;
        this.requestCallback = dramaHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (state) {
            case 0: {
                List<String> grantedPermissionList = null;
                // Take the next non-empty permission group.
                while (((Iterator) pendingGroups).hasNext()
                        && (grantedPermissionList == null || grantedPermissionList.isEmpty())) {
                    grantedPermissionList = (List<String>) ((Iterator) pendingGroups).next();
                }
                // Null or empty here means the iterator ran out without yielding a non-empty
                // group.
                if (grantedPermissionList != null && !grantedPermissionList.isEmpty()) {
                    Activity currentActivity = (Activity) activity;
                    // The applicability check is made only when the group holds exactly one
                    // permission and that permission is a key in DEFAULT_PERMISSION_NAMES.
                    if (grantedPermissionList.size() == 1) {
                        String permGroup = grantedPermissionList.get(0);
                        HashMap defaultPermissionNames = PermissionGroups.DEFAULT_PERMISSION_NAMES;
                        if (defaultPermissionNames.containsKey(permGroup)) {
                            List defaultPermList = (List) defaultPermissionNames.get(grantedPermissionList.get(0));
                            if (defaultPermList != null && !defaultPermList.isEmpty() && !PermissionUtils.isApplicable(currentActivity, defaultPermList)) {
                                // Skip this group and continue with the next one.
                                run();
                                // Returning after the recursive run keeps this frame from also
                                // requesting the skipped group; each consecutive skip adds one
                                // stack frame.
                                return;
                            }
                        }
                    }
                    ArrayList allGroups = PermissionGroups.ALL_GROUPS;
                    int maxDelay = 0;
                    // Permissions missing from DELAY_AFTER_GRANTED add no delay; e.g. delays of 0,
                    // 300 and none give a maxDelay of 300.
                    for (String permGroup : grantedPermissionList) {
                        Integer groupDelay = (Integer) PermissionGroups.DELAY_AFTER_GRANTED.get(permGroup);
                        if (groupDelay == null) {
                            continue;
                        }
                        maxDelay = Math.max(maxDelay, groupDelay.intValue());
                    }
                    DramaHelper callback = (DramaHelper) requestCallback;
                    FragmentManagerWrapper fragmentManager = (FragmentManagerWrapper) permissionGroup;
                    // With no delay the request is made immediately on the calling thread;
                    // otherwise it is posted to the main handler.
                    if (maxDelay == 0) {
                        AdPresenter2.requestPermissions(currentActivity, grantedPermissionList, fragmentManager, callback, this);
                    } else {
                        // Copied into an effectively final local so the lambda can capture it.
                        List<String> group = grantedPermissionList;
                        Runnable taskRunnable = () -> AdPresenter2.requestPermissions(currentActivity, group, fragmentManager, callback, this);
                        MainHandler.HANDLER.postDelayed(taskRunnable, maxDelay);
                    }
                } else {
                    DispatchRunnable3 dispatchRunnable3 = new DispatchRunnable3((AdPresenter2) owner, 9);
                    MainHandler.HANDLER.postDelayed(dispatchRunnable3, 100L);
                }
                return;
            }
            default: {
                // Mode 1 reads the fields differently: pendingGroups is the ExceptionMonitor and
                // activity is the Throwable, and permissionGroup, requestCallback and owner are
                // strings passed to the report in that order.
                String callbackText = (String) requestCallback;
                String ownerText = (String) owner;
                UncaughtExcetionCollector.report(
                        (ExceptionMonitor) pendingGroups, (Throwable) activity, (String) permissionGroup,
                        callbackText, ownerText);
                return;
            }
        }
    }
}

/*
 * Performs one of two actions on a shared CacheOwner when the task runs: mode 0 calls refresh(),
 * and any other mode empties its entries collection directly.
 */
package com.zaldavik.drama;

public final class CacheClearTask2 extends SafeRunnable {
    public final int mode;
    public final CacheOwner cacheOwner;

    public CacheClearTask2(CacheOwner cacheOwnerA, int j) {
        this.mode = j;
        this.cacheOwner = cacheOwnerA;
    }

    @Override
    public final void runTask() {
        switch (mode) {
            case 0:
                cacheOwner.refresh();
                break;
            default:
                cacheOwner.entries.clear();
                break;
        }
    }
}

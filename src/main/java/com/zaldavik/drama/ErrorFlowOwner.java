/*
 * Paging state for feed loads: FeedResultListener advances pageIndex and sets endReached from each
 * successful page.
 */
package com.zaldavik.drama;

import kotlinx.coroutines.Job;

public final class ErrorFlowOwner extends StateHolder {
    public boolean endReached;
    public Job loadJob;
    public boolean loading;
    public int pageIndex;
    public int requestCount;

    public ErrorFlowOwner(int i) {
        super(i);
    }
}

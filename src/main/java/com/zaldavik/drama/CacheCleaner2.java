/*
 * Restarts interrupted image requests when a connectivity flag turns true. Under the builder's
 * lock it walks the result of HashCodeUtils.snapshotList over the tracker's requests, then either
 * restarts or queues each unfinished request, depending on the tracker's paused flag.
 */
package com.zaldavik.drama;

import java.util.HashSet;
import java.util.Set;

public final class CacheCleaner2 implements BooleanCallback {
    public final GlideRequestBuilder lock;
    public final RequestStateTracker state;
    public CacheCleaner2(GlideRequestBuilder lock, RequestStateTracker state) {
        this.lock = lock;
        this.state = state;}
    @Override
    public final void onBooleanChanged(boolean connected) {
        // A false value does nothing, so requests are only touched when the callback reports true.
        if (!connected) {
        } else {
            synchronized (this.lock) {
                // 重启未完成且未清除的请求；暂停时放入待处理集合
                for (Object item : HashCodeUtils.snapshotList((Set) state.requests)) {
                    com.bumptech.glide.request.Request request = (com.bumptech.glide.request.Request) item;
                    // Only requests that are neither complete nor cleared are handled. Each is
                    // cleared first so that begin() starts it over. While the tracker is paused,
                    // the request is parked in pendingRequests instead of being started.
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        if (!state.paused) {
                            request.begin();
                        }
                        else {
                            ((HashSet) state.pendingRequests).add(request);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Disposable whose close() only calls the static Disposable.Z(); instances hold no state.
 */
package com.zaldavik.drama;

import com.yandex.div.core.Disposable;

/**
 * Disposable 实现，关闭时调用 Disposable.Z()
 */
public final class EmptyDisposable implements Disposable {
    public EmptyDisposable() {}

    @Override
    public final void close() {
        Disposable.Z();
    }
}

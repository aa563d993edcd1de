/*
 * Supplies one EventDispatcher as its dispatcher, built once with this instance and the value 1.
 */
package com.zaldavik.drama;

public final class ProviderHolder2 extends ProviderBase {
    public final EventDispatcher helper = new EventDispatcher(this, 1);

    @Override
    public final EventDispatcher getDispatcher() {
        return this.helper;
    }
}

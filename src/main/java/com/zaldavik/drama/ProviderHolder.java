/*
 * Concrete ProviderHolderBase that creates one EventDispatcher bound to itself with argument 0 and
 * returns that same instance from every getProvider call.
 */
package com.zaldavik.drama;

public final class ProviderHolder extends ProviderHolderBase {

    public final EventDispatcher provider = new EventDispatcher(this, 0);

    @Override
    public final EventDispatcher getProvider() {
        return provider;
    }
}

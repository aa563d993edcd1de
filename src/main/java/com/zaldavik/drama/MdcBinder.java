/*
 * Chooses the process-wide KeyValueStore once, when the class initializes: the provider from
 * ProviderFinder is cast by its type code, type 0 to SdkHelper and any other code to
 * ConnectionPool. With no provider it logs two warnings and falls back to a new SdkHelper.
 */
package com.zaldavik.drama;

public abstract class MdcBinder {
    public static KeyValueStore adapter;

    static {
        MdcProviderHolder findProvider = ProviderFinder.findProvider();
        if (findProvider != null) {
            switch (findProvider.type) {
                case 0:
                    adapter = (SdkHelper) findProvider.provider;
                    break;
                default:
                    adapter = (ConnectionPool) findProvider.provider;
                    break;
            }
        } else {
            ArgUtils.reportWarning("Failed to find provider.");
            ArgUtils.reportWarning("Defaulting to no-operation MDCAdapter implementation.");
            adapter = new SdkHelper();
        }
    }
}

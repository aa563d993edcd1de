// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

public final class AdjustFactory {
    private static final ILogger LOGGER = new ILogger() {
        @Override
        public void debug(String message, Object... parameters) {
        }

        @Override
        public void verbose(String message, Object... parameters) {
        }
    };

    private AdjustFactory() {
    }

    /** Log level SUPPRESS: the logger drops everything. */
    public static ILogger getLogger() {
        return LOGGER;
    }
}

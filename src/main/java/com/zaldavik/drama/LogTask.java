/*
 * Background task that sends one record to an event logger. Mode 0 appends the settings' status
 * code to a prefix text, using -1 when the settings object is null, and passes both to logEvent;
 * any other mode passes the settings to logTarget unchanged.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

// ═════════════════════════════════════════════════════════════════════════════
//  LOG TASK
//  mode 0 → logEvent with the entry's index appended to a decoded text
//  other  → logTarget
// ═════════════════════════════════════════════════════════════════════════════
public final class LogTask extends SafeRunnable {

    public final ExpiringEntry settings;
    public final EventLogger    logger;
    public final int         mode;

    public LogTask(ExpiringEntry settings, EventLogger logger, int mode) {
        this.mode     = mode;
        this.settings = settings;
        this.logger   = logger;
    }

    @Override
    public final void runTask() {
        switch (mode) {
            case 0:
                int index = settings != null ? settings.settings.statusCode : -1;
                String value = StringFog.decrypt("", "") + index;
                logger.logEvent(settings, value);
                break;
            default:
                logger.logTarget(settings);
                break;
        }
    }
}

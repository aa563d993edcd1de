/*
 * Parses a space-separated line and keeps its second field as the process name, logging malformed
 * lines instead of throwing.
 */
package com.zaldavik.drama;

public final class ProcessTrack {
    public String processName;

    // Expects three fields; the second is the process name and the third must be numeric.
    public ProcessTrack(String line) {
        String[] parts = line.split(" ");
        // Splits on single spaces, so "a b 12" gives three parts, while a doubled space adds an
        // empty field and fails this check.
        if (parts.length == 3) {
            String first = parts[0];
            this.processName = parts[1];
            try {
                // The number is only validated and then discarded; when it fails, processName has
                // already been set.
                Long.parseLong(parts[2]);
                return;
            } catch (Throwable e) {
                int level = LogConfig.level;
                RemoteFetcher2.logError(new RuntimeException("err ProcessTrack line:".concat(line), e), "");
                return;
            }
        }
        // When the field count is not 3, processName stays null.
        int level = LogConfig.level;
        RemoteFetcher2.logError(new RuntimeException("err ProcessTrack line:".concat(line)), "");
    }
}

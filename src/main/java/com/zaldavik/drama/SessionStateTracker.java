package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Tracks the state of a session and logs state transitions.
 */
public final class SessionStateTracker {
    
    // Tag value that is replaced in the tag line unless the state is PREPARED
    public static final String MARKER_TAG = StringFog.decrypt("", "");
    
    // Identifier included in the report lines
    public String appId;
    
    // Optional text placed around the first report line
    public String header;
    
    // Tag included in the tag line
    public String tag;
    
    // Current session state
    public SessionState state = SessionState.LOADED;
    
    // Current detail, only kept while the state is STARTED
    public SessionDetail detail = SessionDetail.NONE;
    
    // Third format argument of the detail message
    public String subtitle;
    
    // First part of the title line
    public String footer;
    
    // Last part of the title line
    public String footerSuffix;
    
    /**
     * Constructs a new SessionStateTracker.
     * 
     * @param appId Identifier included in the report lines
     */
    public SessionStateTracker(String appId) {
        this.appId = appId;
    }
    
    /**
     * Updates the session state and logs the transition.
     * 
     * @param newState The new session state
     */
    public final void setState(SessionState newState) {
        // Update state
        this.state = newState;
        
        // If not Started, reset detail to default
        SessionState started = SessionState.STARTED;
        if (newState != started) {
            this.detail = SessionDetail.NONE;
        }
        
        // Handle specific states by ordinal
        int ordinal = newState.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4 && ordinal != 5) {
                        return;
                    }
                } else {
                    System.currentTimeMillis();
                }
                if (!appId.equals(StringFog.decrypt("", ""))) {
                    // Build first part of report message
                    StringBuilder reportMsg = new StringBuilder();
                    
                    // Line 1: App identifier with optional header
                    String appLine = TextConcat.concat("", "",
                            new StringBuilder().append(StringFog.decrypt("", ""))
                            .append(this.appId));
                    if (header != null) {
                        StringBuilder headerBuilder = StringBuilderUtils.newBuilder(appLine);
                        appLine = StringBuilderUtils.appendAndBuild(header, " ", headerBuilder);
                    }
                    reportMsg.append(StringBuilderUtils.newBuilder(appLine).append(StringFog.decrypt("", ""))
                            .toString()).append("\n");
                    
                    // Line 2: Tag identifier
                    String appId = this.appId;
                    String titleLine = null;
                    String tag;
                    String tagLine;
                    if (appId != null && (tag = this.tag) != null) {
                        tagLine = TextConcat.concat("", "",
                                tag.equals(MARKER_TAG) && state != SessionState.PREPARED
                                ? StringFog.decrypt("", "") : tag,
                                new StringBuilder().append(this.appId));
                    } else {
                        tagLine = null;
                    }
                    if (tagLine != null) {
                        tagLine.concat("\n");
                    }
                    
                    // Line 3: Title (footer + footerSuffix)
                    if (footer != null && footerSuffix != null) {
                        StringBuilder titleBuilder = new StringBuilder();
                        titleBuilder.append(StringFog.decrypt("", ""));
                        TextConcat.appendAll(footer, StringFog.decrypt("", ""), titleBuilder);
                        titleLine = titleBuilder.append(footerSuffix).toString();
                    }
                    if (titleLine != null) {
                        titleLine.concat("\n");
                    }
                    
                    // Line 4: State name
                    StringBuilder stateLine = new StringBuilder()
                            .append(StringFog.decrypt("", ""));
                    SessionState current = state;
                    stateLine.append(current == started ? StringFog.decrypt("", "") : current.name())
                            .append("\n");
                    
                    // Handle state-specific logging
                    SessionState latest = state;
                    if (latest != SessionState.SHOWN && latest != SessionState.PREPARED) {
                        // Build detailed message for other states
                        String detailMessage = buildMessage(detail);
                        if (detailMessage != null) {
                            new StringBuilder().append(StringFog.decrypt("", "")).append(detailMessage);
                        }
                        
                        String checkKey = StringFog.decrypt("", "");
                        if (Logger4.isEnabled()) {
                            Logger4.log(checkKey);
                            return;
                        }
                        // Fallback logging with level check
                        if (Logger4.getLogger().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                            Logger4.log(checkKey);
                            return;
                        }
                    } else {
                        String message = StringFog.decrypt("", "");
                        Logger4.logWithTag(message, message, true);
                    }
                }
                return;
            }
            System.currentTimeMillis();
            return;
        }
        System.currentTimeMillis();
    }
    
    /**
     * Builds a detailed message for the given detail.
     * 
     * @param detail Current detail
     * @return Formatted message string or null
     */
    public final String buildMessage(SessionDetail detail) {
        if (detail != null) {
            int ordinal = detail.ordinal();
            if (ordinal == 1) {
                return String.format(StringFog.decrypt("",
                        ""), appId, tag, subtitle);
            }
            if (ordinal == 2) {
                return String.format(StringFog.decrypt("",
                        ""), appId, tag);
            }
            if (ordinal == 3) {
                return StringFog.decrypt("", "");
            }
            if (ordinal == 4) {
                return StringFog.decrypt("", "");
            }
            if (ordinal == 5) {
                return StringFog.decrypt("", "");
            }
        }
        return null;
    }
}

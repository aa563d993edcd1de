package com.zaldavik.drama;

/**
 * The log channel of the install-referrer report: InstallReferrerHandler takes it where it notes a paid or organic
 * referrer (the note's text is hidden; nothing else of the channel is left in the tree).
 */
public final class BatchUploader {
    public static final BatchUploader INSTANCE = new BatchUploader();

    private BatchUploader() {
    }
}

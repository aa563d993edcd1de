/*
 * Single-method callback that hands a local File to its implementer.
 */
package com.zaldavik.drama;

import java.io.File;

public interface FileCallback {
    void onFileReady(File localFile);
}

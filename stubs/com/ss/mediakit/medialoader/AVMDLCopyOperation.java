// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLCopyOperation), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.medialoader;

public class AVMDLCopyOperation {
}

// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, AVMDLDNSInfo), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class AVMDLDNSInfo {
}

// Stand-in for TTVideoEngine's media data loader (com.ss.mediakit, Error), which no registry serves.
// Only what the app calls: log-text builders that write out the values they are given.
package com.ss.mediakit.net;

public class Error {
    public int code;
    public String description;

    @Override
    public String toString() {
        return code + " " + description;
    }
}

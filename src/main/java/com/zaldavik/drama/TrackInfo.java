/*
 * Mutable track record whose fields default to null or false.
 */
package com.zaldavik.drama;

public final class TrackInfo {
    public String artist;
    public boolean isEnabled;
    public String subtitle;
    public String title;
}

/*
 * Read-only playback settings: six boolean flags and two integer values.
 */
package com.zaldavik.drama;

public interface PlaybackFlags {
    boolean ajl();

    boolean fm();

    int jnr();

    boolean lb();

    boolean ro();

    boolean wsy();

    boolean wu();

    int yz();
}

/*
 * Mutable holder for a stream's state code, a Seekvan source and a ShortPlayDetailListener4 bound
 * to this instance.
 */
package com.zaldavik.drama;

import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan;

public final class StreamState {

    public static final int DEFAULT_STATE;

    public final ShortPlayDetailListener4 listener;
    public int state;

    public Seekvan source;

    static {
        DEFAULT_STATE = 0;
        StringDecoder.xorDecode(new byte[]{44, 22, 67, 81, 68, 75, 6, 21}, ByteKeys.key);
    }

    /**
     * Sets state to 1 rather than DEFAULT_STATE's 0, and source stays null until something assigns
     * it.
     */
    public StreamState(DramaSummary dramaSummary, int index) {
        this.state = 1;
        this.listener = new ShortPlayDetailListener4(this);
    }
}

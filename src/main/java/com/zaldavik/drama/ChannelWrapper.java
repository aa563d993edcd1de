/*
 * FilterNode subclass that only holds the ColorData channel it was built with.
 */
package com.zaldavik.drama;

public final class ChannelWrapper extends FilterNode {
        public final ColorData channel;

        public ChannelWrapper(ColorData channel) {
            this.channel = channel;
        }
    }

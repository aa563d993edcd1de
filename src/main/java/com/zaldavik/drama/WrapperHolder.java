/*
 * Tree node that only keeps the HashedValue it wraps.
 */
package com.zaldavik.drama;

public final class WrapperHolder extends BaseNode {
    public final HashedValue source;

    public WrapperHolder(HashedValue hashedValue)
    {
        this.source = hashedValue;
    }
}

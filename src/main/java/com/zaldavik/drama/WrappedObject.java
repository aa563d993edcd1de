/*
 * Wraps any object by passing it to the HeaderMultiMap constructor, and adds nothing else.
 */
package com.zaldavik.drama;

public final class WrappedObject extends HeaderMultiMap {

	public WrappedObject(Object instance) { super(instance); }
}

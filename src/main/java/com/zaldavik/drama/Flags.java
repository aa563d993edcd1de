/*
 * Holds two mutable boolean flags, ready and dismissed, both starting false.
 */
package com.zaldavik.drama;

public final class Flags {
	public boolean ready;

	public boolean dismissed = false;

	public Flags() {
		ready = false;
	}
}

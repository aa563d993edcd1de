/*
 * One-method contract for anything that can report a String value.
 */
package com.zaldavik.drama;

public interface ValueProvider2 {
	
    String getValue();
}

/*
 * Single-method callback that receives a string value.
 */
package com.zaldavik.drama;

public interface StringConsumer {
	void accept(String value);
}

/*
 * Single-method interface that produces an slf4j Logger from a string value.
 */
package com.zaldavik.drama;

import org.slf4j.Logger;

public interface KeyFactory2 {
    Logger create(String value);
}

/*
 * Holds one shared java.util.logging Logger named okio.Okio.
 */
package com.zaldavik.drama;

import java.util.logging.Logger;

public abstract class OkioLogHolder {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}

/*
 * Checked IOException subclass that adds no state and has only the default constructor.
 */
package com.zaldavik.drama;

import java.io.IOException;

public final class IoFailure extends IOException {
}

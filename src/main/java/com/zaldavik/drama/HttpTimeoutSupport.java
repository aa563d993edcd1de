/*
 * Holds the logger and plugin descriptor for an HTTP timeout feature, plus a helper that narrows
 * long timeout values to int.
 */
package com.zaldavik.drama;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;

public abstract class HttpTimeoutSupport {
  public static final Logger httpTimeoutKey;
  public static final DrawAdProvider plugin;

  static {
    httpTimeoutKey = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout");
    plugin = new DrawAdProvider("HttpTimeout", TimeoutConfigFactory.INSTANCE, new CaseDispatcher(2));
  }

  /** Clamps to the int range; Long.MAX_VALUE maps to 0. */
  public static final int toIntClamped(long value) {
    // Checked first, so Long.MAX_VALUE gives 0 rather than Integer.MAX_VALUE. For example,
    // 5000000000L gives Integer.MAX_VALUE, -5000000000L gives Integer.MIN_VALUE and 30000L gives
    // 30000.
    if (value == Long.MAX_VALUE) {
      return 0;
    } else if (value < (long) Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    } else {
      return value > (long) Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) value;
    }
  }
}

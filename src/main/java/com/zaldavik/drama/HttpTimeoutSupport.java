package com.zaldavik.drama;

public abstract class HttpTimeoutSupport {
  public static final Logger3 httpTimeoutKey;
  public static final DrawAdProvider plugin;

  static {
    httpTimeoutKey = LoggerProvider.getLogger("io.ktor.client.plugins.HttpTimeout");
    plugin = new DrawAdProvider("HttpTimeout", TimeoutConfigFactory.INSTANCE, new CaseDispatcher(2));
  }

  /** Clamps to the int range; Long.MAX_VALUE maps to 0. */
  public static final int toIntClamped(long value) {
    if (value == Long.MAX_VALUE) {
      return 0;
    } else if (value < (long) Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    } else {
      return value > (long) Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) value;
    }
  }
}

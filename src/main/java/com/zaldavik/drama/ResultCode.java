/*
 * Immutable holder for a single int result code, fixed at construction.
 */
package com.zaldavik.drama;

public final class ResultCode {
  public final int value;

  public ResultCode(final int value) {
    this.value = value;
  }
}

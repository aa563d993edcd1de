/*
 * Ignores its arguments and context, and returns the Presage SDK singleton from
 * Presage.getInstance().
 */
package com.zaldavik.drama;

import io.presage.Presage;

import java.util.ArrayList;

public final class PresageInstanceFunction implements ArgFunction {
  public final AdRequestHandler2 owner;

  public PresageInstanceFunction(AdRequestHandler2 owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    return Presage.getInstance();
  }
}

package com.zaldavik.drama;

import io.presage.Presage;

import java.util.ArrayList;

public final class PresageInstanceFunction implements BridgeFunction {
  public final PresageModule owner;

  public PresageInstanceFunction(PresageModule owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    return Presage.getInstance();
  }
}

/*
 * Adapts TJSplitWebView to the ArgFunction interface: apply returns getLastUrl() of the first
 * argument. The stored target is not read by apply.
 */
package com.zaldavik.drama;

import com.tapjoy.TJSplitWebView;

import java.util.ArrayList;

public final class LastUrlFunction implements ArgFunction {
  public final TapjoyAdapterInstance target;

  public LastUrlFunction(TapjoyAdapterInstance target) {
    this.target = target;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    // An empty list, or a first argument of another type, throws before getLastUrl is called.
    TJSplitWebView arg0 = (TJSplitWebView) args.get(0);
    return arg0.getLastUrl();
  }
}

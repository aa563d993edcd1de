package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * ChainedHandler that evaluates its delegate chain, stores the resulting value on the responder
 * under the variable named by key, and returns the delegate's result unchanged.
 */
public final class HeaderedChain extends ChainedHandler {
  public final VariableRef key;
  public final ChainedHandler delegate;

  public HeaderedChain(VariableRef key, ChainedHandler delegate) {
    this.key = key;
    this.delegate = delegate;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Equality also requires the superclass's equality, then compares key and delegate with
    // null-safe checks. hashCode uses only these two fields.
    if (!super.equals(other)) return false;
    var that = (HeaderedChain) other;
    if (!(key != null ? key.equals(that.key) : that.key == null)) return false;
    if (!(delegate != null ? delegate.equals(that.delegate) : that.delegate == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = key != null ? key.hashCode() : 0;
    result = 31 * result + (delegate != null ? delegate.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return key + StringFog.decrypt("", "") + delegate;
  }

  @Override
  public final EvalResult evaluate(BridgeResponder recv, BridgeContext evaluation) {
    // The assignment comes after the delegate runs, so the variable receives the delegate's
    // freshly computed value.
    var nested = delegate.evaluateChain(recv, evaluation);
    recv.assign(nested.value, key.name);
    return nested;
  }
}

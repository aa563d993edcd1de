/*
 * Three modes share one class, chosen by constructor. Kind 0 owns a main-looper Handler used by
 * dispatch. Kind 1 labels a name as Applink or Unclassified in toString. Kind 2 only keeps an
 * EventPayload. flag has two roles: in kind 1 it marks an applink, and in kind 0 it marks that
 * dispatch is running a source inline.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.Looper;

public final class TooltipDispatcher implements com.moloco.sdk.internal.zZ5Z5 {

  public final int kind;

  public final Object payload;
  
  public boolean flag;

  public TooltipDispatcher(EventPayload payload) {
    this.kind = 2;
    this.payload = payload;
  }

  public TooltipDispatcher() {
    this.kind = 0;
    this.payload = new Handler(Looper.getMainLooper(), new MessageDispatchCallback2());
  }

  public TooltipDispatcher(String name, boolean isApplink) {
    this.kind = 1;
    this.payload = name;
    this.flag = isApplink;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 1: {
        String label;
        if (this.flag) {
          label = "Applink";
        } else {
          label = "Unclassified";
        }
        String name = (String) this.payload;
        // For example, name "x" with flag true gives "Applink(x)", and a null name with flag false
        // gives just "Unclassified".
        return name != null ? label + "(" + name + ")" : label;
      }
      default:
        return super.toString();
    }
  }

  /** Runs the source inline unless already dispatching or forced; otherwise posts it to the handler. */
  public synchronized void dispatch(ValueSource source, boolean forcePost) {
    // flag stops re-entry: if reset() calls dispatch again on the same thread, the reentrant lock
    // lets it in, it finds flag true, and the source is posted instead. If reset throws, flag
    // stays true and every later call posts. The cast below holds only for kind 0, whose payload
    // is the Handler.
    if (!this.flag && !forcePost) {
      this.flag = true;
      source.reset();
      this.flag = false;
    } else {
      ((Handler) this.payload).obtainMessage(1, source).sendToTarget();
    }
  }
}

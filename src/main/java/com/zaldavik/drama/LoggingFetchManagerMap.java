/*
 * A HashMap that reports each put to its owner before storing it. getValue returns the map itself,
 * so it can serve as its own ValueProvider.
 */
package com.zaldavik.drama;

import com.amazon.device.ads.DTBFetchManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class LoggingFetchManagerMap extends HashMap implements ValueProvider {
  public final AdRequestHandlerImpl owner;
  
  public final ExecutionContext logger;
  
  public LoggingFetchManagerMap(AdRequestHandlerImpl owner, HashMap map, ExecutionContext logger) {
    // Copies the given entries through HashMap's copy constructor, which does not go through put,
    // so these seed entries are never reported.
    super(map);
    this.owner = owner;
    this.logger = logger;
  }
  
  /** Reports every insertion to the owner before storing it. */
  @Override
  public final Object put(Object key, Object value) {
    // Keys must be String and values DTBFetchManager, or the casts throw before anything is
    // reported or stored.
    String name = (String) key;
    DTBFetchManager manager = (DTBFetchManager) value;
    Object[] args = new Object[] { name, manager };
    String message = StringFog.decrypt("", "");
    // The owner is told before super.put runs, so at that moment the map still holds any previous
    // value for the key.
    this.owner.onInvoke((ValueProvider) this, this.logger, message, args);
    return (DTBFetchManager) super.put(name, manager);
  }
  
  @Override
  public final Object getValue() {
    return this;
  }
}

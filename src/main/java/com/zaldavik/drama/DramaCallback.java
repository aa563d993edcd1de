/*
 * Marker interface that adds nothing to MutableMultiMap.
 */
package com.zaldavik.drama;

public interface DramaCallback extends MutableMultiMap {

}

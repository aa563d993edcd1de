package com.zaldavik.drama;

/**
 * Marker interface with no methods.
 * 无方法的标记接口。
 */
public interface Marker4 {
}

/*
 * Empty interface that declares no methods, so implementing it adds only a type that other code
 * can check.
 */
package com.zaldavik.drama;

public interface Marker5 {
}

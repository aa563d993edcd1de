/*
 * Single-method contract for objects whose setup runs through an explicit initialize call.
 */
package com.zaldavik.drama;

public interface Initializable {
   void initialize();
}

/*
 * Clears the pending flag first, so refresh(true) runs with it false.
 */
package com.zaldavik.drama

suspend fun SourceLoader.reset() {
  pending = false
  refresh(true)
}

package com.zaldavik.drama

suspend fun SourceLoader.reset() {
  suspended = false
  refresh(true)
}

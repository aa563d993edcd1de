package com.zaldavik.drama

/** Whether a drama's details are still loading or have been loaded. */
enum class LoadStatus {
    LOADING,
    LOADED,
}

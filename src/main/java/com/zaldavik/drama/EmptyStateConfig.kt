package com.zaldavik.drama

/** What the list's state row shows: a loading view, an error with retry, or nothing. */
enum class EmptyStateConfig {
    LOADING,
    ERROR,
    DEFAULT
}

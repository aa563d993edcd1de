/*
 * Immutable state of a list screen: its items plus loading, paging, toggle and error flags,
 * changed only by copying.
 */
package com.zaldavik.drama

data class ListState<T>(
    val items: List<T>,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = true,
    val hasMore: Boolean = true,
    val isEnabled: Boolean = true,
    val isExpanded: Boolean = false,
    val isSelected: Boolean = false,
    val updateError: Throwable? = null,
)

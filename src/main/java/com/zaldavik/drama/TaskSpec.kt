package com.zaldavik.drama

/**
 * Data class describing a task.
 * @property name String - Task name.
 * @property priority AdPlacement - Placement of the task.
 * @property timeoutMillis Long - Timeout in milliseconds; 0 by default.
 * @property action () -> Unit - Action of the task.
 */
data class TaskSpec(
    // Task label
    val name: String,
    val priority: AdPlacement,
    // Timeout in milliseconds
    val timeoutMillis: Long = 0,
    val action: () -> Unit,
)

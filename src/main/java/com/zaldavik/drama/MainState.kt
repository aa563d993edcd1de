package com.zaldavik.drama

/** The app-wide state that [MainStateHolder] keeps. */
enum class MainState {
    INITIAL,
    ACTIVE,
    CLOSED,
    DISABLED,
}

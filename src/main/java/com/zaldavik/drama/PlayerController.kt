package com.zaldavik.drama

/** Marks the objects that take part in controlling playback and its ad and share callbacks. */
interface PlayerController

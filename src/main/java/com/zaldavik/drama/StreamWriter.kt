package com.zaldavik.drama

/** The write side of a byte channel, as the tree names ktor's. */
typealias StreamWriter = io.ktor.utils.io.ByteWriteChannel

/** ktor's byte channel (both sides), as the tree names it. */
typealias ChannelStreamWriter = io.ktor.utils.io.ByteChannel

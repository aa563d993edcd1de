package com.zaldavik.drama

/** The media loader the video engine's environment is given (EngineOptionsBuilder.loader): the engine's own loading. */
class FetchCache

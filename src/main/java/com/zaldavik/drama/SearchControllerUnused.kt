package com.zaldavik.drama

/** What an image fetcher gives back; [DrawableParams] is the kind that is already a drawable. */
abstract class SearchControllerUnused

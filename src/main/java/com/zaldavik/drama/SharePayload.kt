package com.zaldavik.drama

/** The content of a share dialog. */
class SharePayload

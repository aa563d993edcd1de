package com.zaldavik.drama

/** Read-only headers or parameters: names, each with its values. */
interface HeaderContainer : MultiValueMap

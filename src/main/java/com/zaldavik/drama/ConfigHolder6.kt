package com.zaldavik.drama

/** The tree's HTTP client: the owner of a plugin's builder ([TaskQueue2]) and of its pipeline stages ([Lifecycle2]). */
class ConfigHolder6

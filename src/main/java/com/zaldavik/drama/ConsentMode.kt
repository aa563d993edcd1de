package com.zaldavik.drama

/** How the launch asks for ad consent: not at all, or only where the consent form is required. */
enum class ConsentMode {
    NONE,
    IF_NEEDED,
}

package com.zaldavik.drama

/** A loader of the mediation for one ad type (SourceLoader), as TaskScheduler keeps it. */
interface AdapterHandle

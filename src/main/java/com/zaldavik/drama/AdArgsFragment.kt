package com.zaldavik.drama

import androidx.fragment.app.Fragment

/** A fragment whose view models come from its activity's default factory ([DefaultFactoryLambdaAlt]). */
open class AdArgsFragment : Fragment()

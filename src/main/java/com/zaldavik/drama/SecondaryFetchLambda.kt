package com.zaldavik.drama

/** MergeSuspendLambda's secondary fetch: the same feed request as the primary one, for the second ids. */
typealias SecondaryFetchLambda = PrimaryFetchLambda

package com.zaldavik.drama

/** The install-referrer agent's binder stub ([InstallReferrerAgentProxy]): the code its proxy reads when a call fails. */
object InstallReferrerAgentStub {
    @JvmField
    var fallbackCode: Int = 0
}

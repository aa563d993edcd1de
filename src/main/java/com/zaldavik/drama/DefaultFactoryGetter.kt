/*
 * A no-argument function that returns the given activity's default ViewModel provider factory.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.flighabl.ResenarinActivity

class DefaultFactoryGetter(val activity: ResenarinActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Zero-argument Lambda that reads the activity's defaultViewModelProviderFactory again on each
 * invoke.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

class ViewModelFactoryLambda(val activity: DepstuffActivity) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // 返回 activity 的默认工厂
        return activity.defaultViewModelProviderFactory
    }
}

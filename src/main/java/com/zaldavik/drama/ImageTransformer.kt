package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

/**
 * The video click interceptor of VirtiativActivity's player page (DetailActionHandler, kind 17): like its sibling
 * page's [PlayerClickInterceptor] it intercepts no tap, so the player handles every click itself.
 */
class ImageTransformer(@JvmField val activity: VirtiativActivity, @JvmField val kind: Int) : ClickInterceptor {
    override fun onInterceptClick(): Boolean = false
}

package com.zaldavik.drama

/** The main screen's permission guide ([zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity.permissionGuideDialog]). */
typealias PermissionGuideDialog = ActivityHelper

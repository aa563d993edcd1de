package com.zaldavik.drama

/**
 * The two system properties whose value marks the ROM whose app-settings page takes the asked permissions as
 * extras (ReflectionUtils.permissionSettingsIntent). Their names are not in the tree: hidden values, so no ROM is
 * recognised and the plain app-settings page opens.
 */
internal val romPermissionProperties: Array<String> = arrayOf(
    StringDecoder.decode(byteArrayOf(), PlayerKeys.key),
    StringDecoder.decode(byteArrayOf(), PlayerKeys.key),
)

/*
 * Lists ten permission groups that a caller can name with one value.
 */
package com.zaldavik.drama;

public enum PermissionType {
    STORAGE,
    CALENDAR,
    CONTACTS,
    SMS,
    LOCATION,
    SENSORS,
    PHONE,
    CALL_LOG,
    NEARBY_DEVICES,
    IMAGE_AND_VIDEO_MEDIA
}

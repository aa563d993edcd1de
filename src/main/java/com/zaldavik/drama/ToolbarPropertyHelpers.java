/*
 * Static wrappers for platform calls. They map toolbar attributes for the layout inspector, edit
 * WindowInsets.Builder values, set a view's transition alpha and visibility, and start a
 * foreground service. Each method forwards its arguments to one platform method and returns its
 * result, if it has one.
 */
package com.zaldavik.drama;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Helper methods for api level 29.
 */
public abstract class ToolbarPropertyHelpers {

    /**
     * Each read method registers one named toolbar attribute with the PropertyMapper. It returns
     * the int id that later PropertyReader calls must use for that property. The name string and
     * the R.attr id are passed together.
     */
    public static int readNavigationContentDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("navigationContentDescription", R.attr.navigationContentDescription);
    }

    public static int readNavigationIcon(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("navigationIcon", R.attr.navigationIcon);
    }

    /**
     * Inset and margin attributes map as ints, popupTheme as a resource id, and the rest (text,
     * icons, menu) as objects. The PropertyReader call for each id must use the matching value
     * type.
     */
    public static int readContentInsetRight(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetRight", R.attr.contentInsetRight);
    }

    public static int readSubtitle(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("subtitle", R.attr.subtitle);
    }

    /**
     * The apply methods change the builder and return nothing; callers still call build() on it to
     * get the new WindowInsets.
     */
    public static void applySystemWindowInsets(
        WindowInsets.Builder builder,
        Insets insets
    ) {
        builder.setSystemWindowInsets(insets);
    }

    public static int readLogo(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("logo", R.attr.logo);
    }

    public static int readPopupTheme(PropertyMapper propertyMapper) {
        // mapResourceId marks the value as a resource reference rather than a plain int.
        return propertyMapper.mapResourceId("popupTheme", R.attr.popupTheme);
    }

    public static void applySystemGestureInsets(
        WindowInsets.Builder builder,
        Insets insets
    ) {
        builder.setSystemGestureInsets(insets);
    }

    public static int readTitleMarginBottom(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginBottom", R.attr.titleMarginBottom);
    }

    public static int readCollapseContentDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("collapseContentDescription", R.attr.collapseContentDescription);
    }

    public static int readMenu(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("menu", R.attr.menu);
    }

    public static int readContentInsetEnd(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetEnd", R.attr.contentInsetEnd);
    }

    /**
     * Starts the service in the foreground with the media playback type, which the manifest must
     * also declare for this service.
     */
    public static void startForegroundCompat(
        Service service,
        int notificationId,
        Notification notification
    ) {
        service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    /**
     * The builder starts with every inset of windowInsets, so only the apply calls change values.
     */
    public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static int readContentInsetLeft(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetLeft", R.attr.contentInsetLeft);
    }

    public static int readTitle(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("title", R.attr.title);
    }

    public static int readContentInsetStartWithNavigation(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", R.attr.contentInsetStartWithNavigation);
    }

    public static void applyMandatorySystemGestureInsets(
        WindowInsets.Builder builder,
        Insets insets
    ) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static int readContentInsetStart(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetStart", R.attr.contentInsetStart);
    }

    public static void applyTappableElementInsets(
        WindowInsets.Builder builder,
        Insets insets
    ) {
        builder.setTappableElementInsets(insets);
    }

    public static void applyStableInsets(
        WindowInsets.Builder builder,
        Insets insets
    ) {
        builder.setStableInsets(insets);
    }

    /**
     * The value comes before the view in the argument list, here and in
     * setViewTransitionVisibility.
     */
    public static void setViewTransitionAlpha(
        float alpha,
        View view
    ) {
        view.setTransitionAlpha(alpha);
    }

    public static void setViewTransitionVisibility(
        int visibility,
        View view
    ) {
        view.setTransitionVisibility(visibility);
    }

    public static int readLogoDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("logoDescription", R.attr.logoDescription);
    }

    public static int readContentInsetEndWithActions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetEndWithActions", R.attr.contentInsetEndWithActions);
    }

}

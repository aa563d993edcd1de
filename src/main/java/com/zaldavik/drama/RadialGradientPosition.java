/*
 * Names the four radial-gradient extents, nearest or farthest, corner or side, each holding its
 * snake_case string. Static aliases point to two TypeConstants values for the corner cases.
 */
package com.zaldavik.drama;

public enum RadialGradientPosition {
	NEAREST_CORNER("nearest_corner"), FARTHEST_CORNER("farthest_corner"), NEAREST_SIDE("nearest_side"),
	FARTHEST_SIDE("farthest_side");

	public static final TypeConstants nearestCornerValue = TypeConstants.NEAREST_CORNER_VALUE;

	public static final TypeConstants farthestCornerValue = TypeConstants.FARTHEST_CORNER_VALUE;

	public final String cssName;

	RadialGradientPosition(String name) {
		this.cssName = name;
	}
}

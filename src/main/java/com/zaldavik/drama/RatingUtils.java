/*
 * Static pass-throughs to android.media.Rating: the new* methods build a rating of one style and
 * the rest read a value back from a given rating, forwarding arguments unchanged and keeping no
 * state, so range checks and results for other styles come from the platform.
 */
package com.zaldavik.drama;

import android.media.Rating;

public abstract class RatingUtils {
    public static Rating newHeartRating(boolean hasHeart) {
        return Rating.newHeartRating(hasHeart);
    }

    public static Rating newPercentageRating(float percent) {
        return Rating.newPercentageRating(percent);
    }

    /**
     * maxStars is forwarded as the platform's star style, one of the RATING_*_STARS constants such
     * as RATING_5_STARS.
     */
    public static Rating newStarRating(int maxStars, float starRating) {
        return Rating.newStarRating(maxStars, starRating);
    }

    public static Rating newThumbRating(boolean thumbUp) {
        return Rating.newThumbRating(thumbUp);
    }

    public static Rating newUnratedRating(int ratingStyle) {
        return Rating.newUnratedRating(ratingStyle);
    }

    public static float percentValueOf(Rating rating) {
        return rating.getPercentRating();
    }

    public static float starValueOf(Rating rating) {
        return rating.getStarRating();
    }

    public static int ratingStyleOf(Rating rating) {
        return rating.getRatingStyle();
    }

    public static boolean hasHeart(Rating rating) {
        return rating.hasHeart();
    }

    public static boolean isRated(Rating rating) {
        return rating.isRated();
    }

    public static boolean isThumbUp(Rating rating) {
        return rating.isThumbUp();
    }
}

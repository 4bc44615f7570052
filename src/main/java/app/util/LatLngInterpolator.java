/*
 * Offers two ways for a marker animation to find intermediate points: Linear blends latitude and
 * longitude directly, and Spherical blends unit vectors along the sphere. Both start at a for a
 * fraction of 0 and end at b for a fraction of 1.
 */
package app.util;

import com.google.android.gms.maps.model.LatLng;

/**
 * The points between two positions of a moving marker, at a fraction of the way from a to b.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /** Straight between the coordinates. */
    class Linear implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // For example, halfway (0.5) from (0, 0) to (10, 20) gives (5, 10).
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    /** Along the great circle through both points. */
    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat1 = Math.toRadians(a.latitude), lng1 = Math.toRadians(a.longitude);
            double lat2 = Math.toRadians(b.latitude), lng2 = Math.toRadians(b.longitude);
            // Each point becomes a unit vector (x, y, z) on the sphere.
            double[] p1 = {Math.cos(lat1) * Math.cos(lng1), Math.cos(lat1) * Math.sin(lng1), Math.sin(lat1)};
            double[] p2 = {Math.cos(lat2) * Math.cos(lng2), Math.cos(lat2) * Math.sin(lng2), Math.sin(lat2)};
            // Rounding can push the dot product just past 1 or -1, where acos returns NaN;
            // clamping keeps it in range.
            double angle = Math.acos(Math.max(-1, Math.min(1, p1[0] * p2[0] + p1[1] * p2[1] + p1[2] * p2[2])));
            // For nearly equal points, sin(angle) is close to zero and the weights below divide by
            // it, so linear blending is used instead.
            if (angle < 1e-12) {
                return new Linear().interpolate(fraction, a, b);
            }
            double w1 = Math.sin((1 - fraction) * angle) / Math.sin(angle);
            double w2 = Math.sin(fraction * angle) / Math.sin(angle);
            double x = w1 * p1[0] + w2 * p2[0], y = w1 * p1[1] + w2 * p2[1], z = w1 * p1[2] + w2 * p2[2];
            // atan2 recovers the latitude from z and the horizontal length, and the longitude from
            // y and x, both in degrees.
            return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x)));
        }
    }
}

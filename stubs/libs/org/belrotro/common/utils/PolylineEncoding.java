// Stand-in for PolylineEncoding of the Belrotro map SDK's common module (not served by Maven
// Central): reads Google's encoded polyline format (each coordinate a signed difference from the
// previous one, in units of 1e-5 degrees, written in 5-bit groups offset by 63).
package org.belrotro.common.utils;

import org.belrotro.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineEncoding {

    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int[] index = {0};
        long latitude = 0;
        long longitude = 0;
        while (index[0] < encodedPath.length()) {
            latitude += readValue(encodedPath, index);
            longitude += readValue(encodedPath, index);
            path.add(new LatLng(latitude * 1e-5, longitude * 1e-5));
        }
        return path;
    }

    /** Reads one value starting at index[0] and moves index[0] past it. */
    private static long readValue(String encoded, int[] index) {
        long result = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index[0]++) - 63;
            result |= (long) (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        // The lowest bit carries the sign: set means the rest is the inverted value.
        return (result & 1) != 0 ? ~(result >> 1) : result >> 1;
    }
}

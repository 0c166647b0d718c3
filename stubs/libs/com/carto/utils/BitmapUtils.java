// Stand-in for the Carto mobile SDK's utils.BitmapUtils (com.carto:carto-mobile-sdk, not served by
// Maven Central): converts images between Android and the map styles.
package com.carto.utils;

import com.carto.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
        int width = androidBitmap.getWidth();
        int height = androidBitmap.getHeight();
        int[] pixels = new int[width * height];
        androidBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new Bitmap(width, height, pixels);
    }

    public static android.graphics.Bitmap createAndroidBitmapFromBitmap(Bitmap bitmap) {
        return android.graphics.Bitmap.createBitmap(bitmap.getPixels(), bitmap.getWidth(),
                bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    }
}

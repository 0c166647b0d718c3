// Stand-in for the Carto mobile SDK's styles.BalloonPopupStyle (com.carto:carto-mobile-sdk, not
// served by Maven Central): how a marker's info window is drawn.
package com.carto.styles;

import com.carto.graphics.Bitmap;
import com.carto.graphics.Color;

public class BalloonPopupStyle {
    private final Bitmap leftImage;
    private final Color leftColor;
    private final int cornerRadius;
    private final int titleFontSize;
    private final BalloonPopupMargins titleMargins;

    BalloonPopupStyle(Bitmap leftImage, Color leftColor, int cornerRadius, int titleFontSize,
                      BalloonPopupMargins titleMargins) {
        this.leftImage = leftImage;
        this.leftColor = leftColor;
        this.cornerRadius = cornerRadius;
        this.titleFontSize = titleFontSize;
        this.titleMargins = titleMargins;
    }

    /** The image drawn at the left end, or null. */
    public Bitmap getLeftImage() {
        return leftImage;
    }

    /** The background of the left end. */
    public Color getLeftColor() {
        return leftColor;
    }

    /** dp. */
    public int getCornerRadius() {
        return cornerRadius;
    }

    /** sp. */
    public int getTitleFontSize() {
        return titleFontSize;
    }

    public BalloonPopupMargins getTitleMargins() {
        return titleMargins;
    }
}

// Stand-in for the Carto mobile SDK's styles.BalloonPopupStyleBuilder (com.carto:carto-mobile-sdk,
// not served by Maven Central): collects the settings of a BalloonPopupStyle.
package com.carto.styles;

import com.carto.graphics.Bitmap;
import com.carto.graphics.Color;

public class BalloonPopupStyleBuilder {
    private Bitmap leftImage;
    private Color leftColor = new Color(0x00000000);
    private int cornerRadius = 3;
    private int titleFontSize = 16;
    private BalloonPopupMargins titleMargins = new BalloonPopupMargins(6, 3, 6, 3);

    public void setLeftImage(Bitmap leftImage) {
        this.leftImage = leftImage;
    }

    public Color getLeftColor() {
        return leftColor;
    }

    public void setLeftColor(Color leftColor) {
        this.leftColor = leftColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** dp. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    /** sp. */
    public void setTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public BalloonPopupMargins getTitleMargins() {
        return titleMargins;
    }

    public void setTitleMargins(BalloonPopupMargins titleMargins) {
        this.titleMargins = titleMargins;
    }

    public BalloonPopupStyle buildStyle() {
        return new BalloonPopupStyle(leftImage, leftColor, cornerRadius, titleFontSize, titleMargins);
    }
}

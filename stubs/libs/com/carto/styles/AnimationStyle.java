// Stand-in for the Carto mobile SDK's styles.AnimationStyle (com.carto:carto-mobile-sdk, not served
// by Maven Central): how a marker fades and grows in when it is added and out when it is removed.
package com.carto.styles;

public class AnimationStyle {
    private final AnimationType fadeAnimationType;
    private final AnimationType sizeAnimationType;
    private final float phaseInDuration;
    private final float phaseOutDuration;

    AnimationStyle(AnimationType fadeAnimationType, AnimationType sizeAnimationType,
                   float phaseInDuration, float phaseOutDuration) {
        this.fadeAnimationType = fadeAnimationType;
        this.sizeAnimationType = sizeAnimationType;
        this.phaseInDuration = phaseInDuration;
        this.phaseOutDuration = phaseOutDuration;
    }

    public AnimationType getFadeAnimationType() {
        return fadeAnimationType;
    }

    public AnimationType getSizeAnimationType() {
        return sizeAnimationType;
    }

    /** Seconds. */
    public float getPhaseInDuration() {
        return phaseInDuration;
    }

    /** Seconds. */
    public float getPhaseOutDuration() {
        return phaseOutDuration;
    }
}

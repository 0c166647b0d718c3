// Stand-in for the Carto mobile SDK's styles.AnimationStyleBuilder (com.carto:carto-mobile-sdk, not
// served by Maven Central): collects the settings of an AnimationStyle.
package com.carto.styles;

public class AnimationStyleBuilder {
    private AnimationType fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP;
    private AnimationType sizeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP;
    private float phaseInDuration;
    private float phaseOutDuration;

    public AnimationType getFadeAnimationType() {
        return fadeAnimationType;
    }

    public void setFadeAnimationType(AnimationType fadeAnimationType) {
        this.fadeAnimationType = fadeAnimationType;
    }

    public AnimationType getSizeAnimationType() {
        return sizeAnimationType;
    }

    public void setSizeAnimationType(AnimationType sizeAnimationType) {
        this.sizeAnimationType = sizeAnimationType;
    }

    public float getPhaseInDuration() {
        return phaseInDuration;
    }

    /** Seconds. */
    public void setPhaseInDuration(float phaseInDuration) {
        this.phaseInDuration = phaseInDuration;
    }

    public float getPhaseOutDuration() {
        return phaseOutDuration;
    }

    /** Seconds. */
    public void setPhaseOutDuration(float phaseOutDuration) {
        this.phaseOutDuration = phaseOutDuration;
    }

    public AnimationStyle buildStyle() {
        return new AnimationStyle(fadeAnimationType, sizeAnimationType, phaseInDuration, phaseOutDuration);
    }
}

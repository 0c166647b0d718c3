// Stand-in for the Carto mobile SDK's styles.AnimationType (com.carto:carto-mobile-sdk, not served
// by Maven Central): the easing of a marker's appear/disappear animation.
package com.carto.styles;

public enum AnimationType {
    ANIMATION_TYPE_SMOOTHSTEP,
    ANIMATION_TYPE_SPRING
}

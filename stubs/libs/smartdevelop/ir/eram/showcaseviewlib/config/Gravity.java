// Stand-in for ShowCaseView's config.Gravity (smartdevelop.ir.eram:showcaseviewlib, not served by
// Maven Central): where the guide's message box goes relative to its target.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    /** Below the target when the target sits in the upper half of the screen, otherwise above. */
    auto
}

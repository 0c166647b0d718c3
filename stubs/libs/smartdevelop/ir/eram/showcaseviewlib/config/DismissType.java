// Stand-in for ShowCaseView's config.DismissType (smartdevelop.ir.eram:showcaseviewlib, not served
// by Maven Central): which touch closes a guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    /** A touch anywhere on the screen closes the guide. */
    anywhere
}

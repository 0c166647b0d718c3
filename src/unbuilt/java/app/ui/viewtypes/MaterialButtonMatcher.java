/*
 * Replaces the AppCompatButton reported by its parent with MaterialButton, looked up by name at
 * instance creation.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class MaterialButtonMatcher extends AppCompatButtonMatcher {

    public final Class<?> viewClass37 = ReflectionLookup.toClassOrNull("com.google.android.material.button.MaterialButton");

    @Override
    public final Class<?> getViewClass() { return this.viewClass37; }

}

/*
 * Reports SwitchMaterial, looked up by its class name when an instance is created, as its view
 * class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class SwitchMaterialMatcher extends SwitchTypeBase {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.google.android.material.switchmaterial.SwitchMaterial");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}

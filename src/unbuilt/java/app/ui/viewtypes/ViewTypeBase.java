/*
 * Reports AppCompatTextView, looked up by name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class ViewTypeBase extends TextViewTypeBase {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}

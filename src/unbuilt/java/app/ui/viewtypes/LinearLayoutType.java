/*
 * Uses LinearLayout.class directly with no lookup; several handlers here extend it and hide this
 * field with their own class.
 */
package app.ui.viewtypes;

import android.widget.LinearLayout;
import app.ui.handler.ViewTypeHandler;

public class LinearLayoutType extends ViewTypeHandler {
    public final Class<?> viewClass;

    public LinearLayoutType() {
        viewClass = LinearLayout.class;
    }

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}

/*
 * Maps location-picking actions to the integer codes 2 through 7. byValue checks each constant and
 * returns null for any other code, such as 1 or 8. toString returns the constant name.
 */
package com.torvira.baarnet.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum LocationAction {
    ADD_SOURCE(2),
    EDIT_SOURCE(3),
    ADD_FAV_ADDRESS(4),
    ADD_DESTINATION(5),
    EDIT_DESTINATION(6),
    EDIT_FAV_ADDRESS(7);



    int value;

    LocationAction(int value)  {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return name();
    }

    @Nullable
    public static LocationAction byValue(int value) {
        for (LocationAction action : LocationAction.values()) {
            if (action.value == value) {
                return action;
            }
        }
        return null;
    }
}

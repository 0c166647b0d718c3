/*
 * Callback contract with three events: start, success with a list of Route objects, and failure
 * with a status string.
 */
package com.torvira.baarnet.Utils;

import com.torvira.baarnet.MyModel.MapModel.Route;

import java.util.List;

public interface DirectionFinderListener {
    void onDirectionFinderStart();

    void onDirectionFinderSuccess(List<Route> route);

    void onDirectionFinderFailed(String status);
}

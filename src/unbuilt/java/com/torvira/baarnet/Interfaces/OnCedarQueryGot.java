/*
 * Callback that hands over a MapirQueryResponse once a query result arrives.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponse;

public interface OnCedarQueryGot {
    void mapAddress(MapirQueryResponse response);
}

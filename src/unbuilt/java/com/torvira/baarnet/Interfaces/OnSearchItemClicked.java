/*
 * Receives the MapirQueryResponse result of a clicked search item.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponse;

public interface OnSearchItemClicked {
    void onItem(MapirQueryResponse.Result searchModel);
}

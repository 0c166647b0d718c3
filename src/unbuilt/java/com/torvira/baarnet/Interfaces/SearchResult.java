/*
 * Hands a single MapirQueryResponse result over to be shown on the map.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponse;

public interface SearchResult {
    void setResultOnMap(MapirQueryResponse.Result recentSearch);
}

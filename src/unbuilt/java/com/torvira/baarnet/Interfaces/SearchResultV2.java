/*
 * Same as SearchResult, but for the MapirQueryResponseV2 result type.
 */
package com.torvira.baarnet.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponseV2;

public interface SearchResultV2 {
    void setResultOnMap(MapirQueryResponseV2.Result recentSearch);
}

/*
 * Stand-in for the Baidu search SDK's PoiResult (com.baidu.mapapi.search.poi), which no registry
 * serves; never produced.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    public List<PoiInfo> getAllPoi() {
        return null;
    }
}

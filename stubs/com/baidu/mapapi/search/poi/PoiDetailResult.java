/*
 * Stand-in for the Baidu search SDK's PoiDetailResult (com.baidu.mapapi.search.poi), which no registry
 * serves; never produced.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}

/*
 * Stand-in for the Baidu search SDK's SuggestionResult (com.baidu.mapapi.search.sug), which no
 * registry serves. With nothing found the list is empty and error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    final List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String uid;
        public String city;
        public String address;
        public LatLng pt;

        public LatLng getPt() {
            return pt;
        }

        @Override
        public String toString() {
            return "SuggestionInfo{key=" + key + ", uid=" + uid + ", city=" + city + ", address=" + address
                    + ", pt=" + pt + "}";
        }
    }
}

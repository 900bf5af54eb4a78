/*
 * Stand-in for the Baidu map search SDK (no registry serves it): the base of search results.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Only NO_ERROR exists here, unlike the real Baidu SDK, whose ERRORNO also has failure codes.
     */
    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}

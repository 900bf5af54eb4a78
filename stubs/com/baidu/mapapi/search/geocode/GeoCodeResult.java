/*
 * Stand-in for the Baidu map search SDK (no registry serves it): the result of an address lookup,
 * which the stand-in never makes.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}

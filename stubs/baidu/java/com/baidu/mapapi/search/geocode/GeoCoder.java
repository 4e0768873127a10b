// Stand-in for the Baidu map SDK's geocoder (com.baidu.mapapi.search.geocode.GeoCoder): the app only holds a
// reference to one.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
}

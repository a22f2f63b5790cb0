// Stand-in for the AMap location SDK (com.amap.api.location): what hears of a location or its failure.
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

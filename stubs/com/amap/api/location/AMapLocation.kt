// Stand-in for the AMap location SDK (com.amap.api.location): a device location and the place it names.
// errorCode 0 means a fix; otherwise errorInfo tells why there is none.
package com.amap.api.location

import android.location.Location

class AMapLocation(location: Location) : Location(location) {
    var errorCode = 0
    var errorInfo = "success"
    var city: String? = null
    var district: String? = null
    var aoiName: String? = null
}

// Stand-in for the AMap location SDK (com.amap.api.location): the options of a location request.
package com.amap.api.location

class AMapLocationClientOption {
    enum class AMapLocationMode { Hight_Accuracy }

    var locationMode = AMapLocationMode.Hight_Accuracy
    /** Name the place (city, district, aoiName) of the fix. */
    var isNeedAddress = true
    var isOnceLocation = false
    /** Accept locations from mock providers. */
    var isMockEnable = false
}

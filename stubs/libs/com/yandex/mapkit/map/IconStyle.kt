// Stand-in for Yandex MapKit's IconStyle: the anchor of a placemark's icon.
package com.yandex.mapkit.map

import android.graphics.PointF

class IconStyle {
    var anchor: PointF? = null
}

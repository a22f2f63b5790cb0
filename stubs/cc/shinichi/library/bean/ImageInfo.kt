// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry here serves: one image of a
// preview, its full-size and its thumbnail address.
package cc.shinichi.library.bean

import java.io.Serializable

class ImageInfo : Serializable {
    var originUrl: String? = null
    var thumbnailUrl: String? = null
}

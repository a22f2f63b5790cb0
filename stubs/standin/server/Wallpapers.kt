// Stand-in server part (not part of the app): the wallpaper list (service.picasso.adesk.com
// /v1/vertical/vertical?limit=&skip=) and the images it hands out (/img/<id>.png and /img/<id>_thumb.png
// on this server, plain generated PNGs of one colour each).
package standin.server

object Wallpapers {
    private const val TOTAL = 120

    fun answer(call: Call): Answer? {
        if (call.path != "/v1/vertical/vertical") return image(call)
        val limit = call["limit"]?.toIntOrNull() ?: 30
        val skip = call["skip"]?.toIntOrNull() ?: 0
        val items = (skip until minOf(skip + limit, TOTAL)).map { i ->
            mapOf("id" to "wp$i", "img" to "${call.base}/img/wp$i.png", "thumb" to "${call.base}/img/wp${i}_thumb.png",
                "preview" to "${call.base}/img/wp$i.png", "wp" to "${call.base}/img/wp$i.png", "desc" to "壁纸 ${i + 1}",
                "rule" to "", "store" to "", "tag" to listOf<String>(), "cid" to listOf("c${i % 6}"), "url" to listOf<String>(),
                "atime" to 1.5E9 + i * 3600, "favs" to i % 17, "views" to i * 13 % 101, "ncos" to 0, "rank" to i, "cr" to false, "xr" to false)
        }
        return Answer.json(mapOf("code" to 0, "msg" to "success", "res" to mapOf("vertical" to items)))
    }

    /** The colour of wallpaper n, so each image differs from its neighbours. */
    private val palette = intArrayOf(0x5B8DEF, 0xE57373, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x9575CD, 0xAED581, 0x4FC3F7, 0xFF8A65, 0x90A4AE)
    private fun colour(n: Int) = palette[n % palette.size]

    fun image(call: Call): Answer? {
        val m = Regex("/img/wp(\\d+)(_thumb)?\\.png").matchEntire(call.path) ?: return null
        val n = m.groupValues[1].toInt()
        val thumb = m.groupValues[2].isNotEmpty()
        return Answer.bytes(StandInServer.png(if (thumb) 90 else 360, if (thumb) 160 else 640, colour(n)), "image/png")
    }
}

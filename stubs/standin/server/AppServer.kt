// Stand-in server part (not part of the app): the app's own server (api.example/app/<method>: weather
// cache, area names, integral, and the geetol SDK's calls as listed in the SDK stand-in's HttpUtils), the
// plain sign-in stand-in (/client/user/register.do stores a user, /client/user/login.do checks the
// password) and the uploaded files (<this server>/oss/<bucket>/<name>: the app config answers this server's
// own address as the OSS endpoint, with "oss" in it as the app's picture adapters expect of an upload's
// address, so the addresses the app builds load from here). State in memory.
package standin.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

object AppServer {
    /** The newest app version this server offers (app.get_new). */
    private const val LATEST_VERSION = 1
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private class Upload(val adata: String, val bdata: String, val utime: String)
    private class Feedback(val id: Int, val device: String, val type: String, val title: String, val describe: String,
                           val img: String, val addtime: String) {
        var status = 0
        val replies = mutableListOf<Map<String, Any>>()
    }

    private val weather = ConcurrentHashMap<Int, Upload>()
    private val users = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val daysSeen = ConcurrentHashMap<String, MutableSet<LocalDate>>()
    private val feedback = mutableListOf<Feedback>()
    private val files = ConcurrentHashMap<String, ByteArray>()

    private fun ok(data: Any? = null, vararg extra: Pair<String, Any?>) =
        Answer.json(mapOf("issucc" to true, "msg" to "", "code" to "", "data" to data) + extra)

    private fun fail(msg: String) = Answer.json(mapOf("issucc" to false, "msg" to msg, "code" to "1", "data" to null))

    private fun images(img: String?) = img.orEmpty().split(',').filter { it.isNotBlank() }.map { mapOf("path" to it) }

    fun answer(call: Call): Answer? {
        when (call.path) {
            "/client/user/register.do" -> return account(call, register = true)
            "/client/user/login.do" -> return account(call, register = false)
        }
        if (!call.path.startsWith("/app/")) return null
        val device = call["device"] ?: "anonymous"
        if (call["appid"] != null) daysSeen.getOrPut(device) { ConcurrentHashMap.newKeySet() }.add(LocalDate.now())
        return when (call.path.removePrefix("/app/")) {
            "weather.get_weather" -> call["sitenumber"]?.toIntOrNull()?.let { site ->
                val up = weather[site]
                ok(mapOf("site_number" to site, "utime" to up?.utime, "a_data" to (up?.adata ?: ""), "b_data" to (up?.bdata ?: "")))
            } ?: fail("sitenumber 无效")
            "weather.up_weather" -> {
                val site = call["sitenumber"]?.toIntOrNull()
                val adata = call["adata"]
                if (site == null || adata.isNullOrEmpty()) fail("参数不完整")
                else {
                    weather[site] = Upload(adata, call["bdata"] ?: "", LocalDateTime.now().format(time))
                    ok("$site")
                }
            }
            "other.area.names" -> areaNames()
            "integral.data.get_integral" -> (daysSeen[device]?.size ?: 0).let { ok(mapOf("integral" to it * 1000, "total" to it * 1000)) }
            "integral.data.get_reports" -> {
                val days = daysSeen[device].orEmpty().sorted()
                var streak = 0
                while (LocalDate.now().minusDays(streak.toLong()) in days) streak++
                ok(mapOf("days" to days.map { "$it" }, "a" to days.size, "b" to streak, "c" to days.size * 1000))
            }
            "app.register", "app.refresh_session" -> ok()
            "app.get_new" -> ok(null, "hasnew" to ((call["ver"]?.toIntOrNull() ?: 0) < LATEST_VERSION),
                "version" to LATEST_VERSION, "url" to "http://api.example/app/download/${call["appid"].orEmpty()}.apk", "log" to "")
            "app.get_update" -> ok(null, "share_url" to "http://api.example/app/share?appid=${call["appid"].orEmpty()}",
                "swt" to listOf(mapOf("code" to "S2641208", "val1" to 1)),
                "ali_oss" to mapOf("bucketName" to "feedback", "endpoint" to "${call.base}/oss"))
            "user.send_code" -> call["tel"]?.takeIf { it.isNotBlank() }?.let { tel ->
                val code = "${1000 + Math.floorMod(tel.hashCode() * 31 + (System.currentTimeMillis() / 60000).toInt(), 9000)}"
                codes[tel] = code
                ok(null, "code" to code)
            } ?: fail("请输入手机号")
            "user.code_login" -> call["tel"].orEmpty().let { tel ->
                if (tel.isEmpty() || codes[tel] == null || codes[tel] != call["code"]) fail("验证码错误")
                else ok(mapOf("tel" to tel, "user_id" to "u${Math.floorMod(tel.hashCode(), 1000000)}", "token" to "t$tel${call["code"]}"))
            }
            "user.cancel" -> call["tel"].orEmpty().let { tel ->
                if (tel.isEmpty() || codes[tel] == null || codes[tel] != call["code"]) fail("验证码错误")
                else { codes.remove(tel); users.remove(tel); ok() }
            }
            else -> feedbackCall(call, device)
        }
    }

    private fun feedbackCall(call: Call, device: String): Answer? = synchronized(feedback) {
        val id = call["id"]?.toIntOrNull()
        val item = feedback.firstOrNull { it.id == id && it.device == device }
        when (call.path.removePrefix("/app/")) {
            "feedback.add" -> {
                feedback.add(Feedback(feedback.size + 1, device, call["type"].orEmpty(), call["title"].orEmpty(),
                    call["describe"].orEmpty(), call["img"].orEmpty(), LocalDateTime.now().format(time)))
                ok()
            }
            "feedback.list" -> {
                val limit = call["limit"]?.toIntOrNull() ?: 20
                val page = call["page"]?.toIntOrNull() ?: 1
                ok(feedback.filter { it.device == device }.reversed().drop((page - 1) * limit).take(limit).map { bean(it) })
            }
            "feedback.detail" -> item?.let { ok(bean(it)) } ?: fail("反馈不存在")
            "feedback.reply" -> item?.let {
                it.replies.add(mapOf("itemType" to 1, "describe" to call["describe"].orEmpty(),
                    "addtime" to LocalDateTime.now().format(time), "img" to images(call["img"])))
                if (it.status != 99) it.status = 1
                ok()
            } ?: fail("反馈不存在")
            "feedback.close" -> item?.let { it.status = 99; ok() } ?: fail("反馈不存在")
            "file.upload" -> {
                val bytes = call.files["file"]
                val bucket = call["bucket"]
                val name = call["name"]
                if (bytes == null || bucket.isNullOrEmpty() || name.isNullOrEmpty()) fail("上传失败")
                else { files["/oss/$bucket/$name"] = bytes; ok(mapOf("path" to "${call.base}/oss/$bucket/$name")) }
            }
            else -> null
        }
    }

    private fun bean(f: Feedback) = mapOf("id" to f.id, "addtime" to f.addtime, "type" to f.type, "title" to f.title,
        "describe" to f.describe, "status" to f.status, "img" to images(f.img), "replies" to f.replies)

    /** Uploaded files, by path. */
    fun file(call: Call): Answer? = files[call.path]?.let {
        // Every stored file whose name does not end in .png is served as image/jpeg, whatever was
        // uploaded. OSS differs: it answers with the content type stored with the object.
        Answer.bytes(it, if (call.path.endsWith(".png")) "image/png" else "image/jpeg")
    }

    /** The area list: provinces (depth 1), cities (2) and districts (3) from the place table. */
    private fun areaNames(): Answer {
        val rows = mutableListOf<Map<String, Any>>()
        val ids = HashMap<String, Int>()
        fun add(name: String, parent: String?, top: String?, depth: Int) {
            if (name in ids) return
            ids[name] = ids.size + 1
            rows += mapOf("id" to ids.getValue(name), "name" to name, "parentid" to (parent?.let { ids[it] } ?: 0),
                "parentname" to parent.orEmpty(), "topid" to (top?.let { ids[it] } ?: 0), "topname" to top.orEmpty(), "depth" to "$depth")
        }
        for (p in Places.all) {
            add(p.province, null, null, 1)
            add(p.city, p.province, p.province, 2)
            add(p.district, p.city, p.province, if (p.city == p.province) 2 else 3)
        }
        return Answer.json(mapOf("total" to rows.size, "issucc" to true, "msg" to "", "code" to "", "data" to rows))
    }

    /** The plain sign-in stand-in: register stores a user, login checks the password. */
    private fun account(call: Call, register: Boolean): Answer {
        val name = call["username"].orEmpty()
        val password = call["password"].orEmpty()
        fun result(ok: Boolean, msg: String) = Answer.json(mapOf("issucc" to ok, "code" to if (ok) "0" else "1", "msg" to msg))
        return when {
            name.isBlank() || password.isEmpty() -> result(false, "请输入账号和密码")
            register -> if (users.putIfAbsent(name, password) == null) result(true, "注册成功") else result(false, "该账号已注册")
            users[name] == password -> result(true, "登录成功")
            else -> result(false, "账号或密码错误")
        }
    }
}

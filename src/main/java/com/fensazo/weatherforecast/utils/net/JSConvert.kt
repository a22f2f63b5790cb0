package com.fensazo.weatherforecast.utils.net

import com.drake.net.convert.DefaultConvert
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Net's converter for the JISU API: "status" "0" is success, else "msg" is the error; the body is
 * parsed whole by Gson into the requested type.
 */
class JSConvert : DefaultConvert(success = "0", code = "status", message = "msg") {
    override fun <S> String.parseBody(succeed: Type): S? {
        return Gson().fromJson(this, succeed)
    }
}

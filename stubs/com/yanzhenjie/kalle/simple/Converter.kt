// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: turns an
// answer into the result's success or failure.
package com.yanzhenjie.kalle.simple

import com.yanzhenjie.kalle.Request
import com.yanzhenjie.kalle.Response
import java.lang.reflect.Type

interface Converter {
    fun <S, F> convert(succeed: Type, failed: Type, request: Request, response: Response, result: Result<S, F>)
}

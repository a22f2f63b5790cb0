// Stand-in for drake Net (com.drake.net), which no registry here serves: a server answer whose own status
// field says the request failed.
package com.drake.net.error

class ResponseException(val code: Int, val msg: String) : Exception("$code $msg")

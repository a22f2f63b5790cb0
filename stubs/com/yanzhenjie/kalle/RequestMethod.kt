// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle, the fork bundled with drake Net), which no
// registry here serves: the request methods the app and Net send.
package com.yanzhenjie.kalle

enum class RequestMethod { GET, POST }

// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle), which no registry here serves: the cache
// modes. The stand-in keeps no cache; every mode asks the network.
package com.yanzhenjie.kalle.simple.cache

enum class CacheMode { HTTP }

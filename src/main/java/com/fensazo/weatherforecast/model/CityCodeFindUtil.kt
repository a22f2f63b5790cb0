/*
 * Finds a place's code in a tab-separated asset file: the Context extension reads and splits the
 * lines, strips suffixes from the name, then searches recursively.
 */
package com.fensazo.weatherforecast.model

import android.content.Context

fun find(
    lines:List<String>,
    name:String,
    forCity:Boolean,
    isFoundCity:Boolean
    ):String{
    var code = ""
    for (line in lines){
        val items = line.split("\t")
        for (item in items){
            val trimed = item.replace("市","").replace("县","")
                .replace("区","").replace("""\s""".toRegex(),"")
            if(name==trimed&&trimed.isNotEmpty()){

                // For a first city match, searches again for the name in column 3 and returns that
                // row's first column; the true flag stops any further hop.
                code = if(forCity&&!isFoundCity){
                    //查找市级城市所在省级的编号
                    find(lines,items[3].replace("""\s""".toRegex(),""),forCity,true)
                }else{
                    items[0]
                }
                break
            }
        }
        if (code.isNotEmpty()){
            break
        }
    }
    return code
}
fun Context.findCityCode(name: String,forCity:Boolean = false): String {
    val lines = String(assets.open("CityCode.txt").use { it.readBytes() }, Charsets.UTF_8).split("\n")
    val trimedName = name.replace("市","").replace("县","")
        .replace("区","")
    return find(lines,trimedName,forCity,false)
}

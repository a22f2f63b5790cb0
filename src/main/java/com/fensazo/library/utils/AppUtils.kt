/*
 * Context extensions that read this app's own version code and name from its package info, and
 * open a QQ chat for a given number through a custom URI scheme. The chat is launched only when
 * the QQ package is found among installed packages; otherwise a toast is shown.
 */
package com.fensazo.library.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.drake.tooltip.toast

/**
 *  = 1 获取app版本号
 */
val Context.versionCode: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28 (P) on, the full 64-bit longVersionCode is read.
        applicationContext.packageManager
            .getPackageInfo(packageName, 0).longVersionCode
    } else {
        // Older releases only expose the int versionCode, which is widened so both branches return
        // Long.
        applicationContext.packageManager
            .getPackageInfo(packageName, 0).versionCode.toLong()
    }

/**
 * = 2 获取app版本名
 */
val Context.versionName: String?
    get() = applicationContext.packageManager
        .getPackageInfo(packageName, 0).versionName

/**
 * = 3 打开qq跟指定的人聊天
 *
 */
fun Context.go2QQ(numOfQQ: String) {
    // Checking first keeps startActivity from getting an intent that no installed app handles.
    if (isQQInstalled()) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=${numOfQQ}")
            )
        )
    } else {
        toast("请安装QQ客户端")
    }
}

/**
 * = 4 判断是否安装QQ客户端
 */
fun Context.isQQInstalled(): Boolean =
    packageManager.getInstalledPackages(0).any { it.packageName == "com.tencent.mobileqq" }

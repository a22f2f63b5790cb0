package com.fensazo.weatherforecast.utils.component

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the runtime permissions that are not held yet: [granted] runs when the user grants them
 * all, [denied] gets the ones refused (all of them when the request is dropped). When all are held
 * already there is nothing to ask and nothing runs. The answer is heard on a FragmentActivity only;
 * elsewhere the system dialog is shown and the activity gets the answer.
 */
fun Activity.permission(
    permissions: Array<String>,
    denied: (List<String>) -> Unit = {},
    granted: () -> Unit
) {
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) return
    if (this !is FragmentActivity) {
        ActivityCompat.requestPermissions(this, permissions, 1)
        return
    }
    val request = PermissionRequest()
    request.permissions = permissions
    request.result = { refused -> if (refused.isEmpty()) granted() else denied(refused) }
    supportFragmentManager.beginTransaction().add(request, PermissionRequest::class.java.name)
        .commitAllowingStateLoss()
}

/** A fragment without a view that asks for the permissions and hands the answer on. */
class PermissionRequest : Fragment() {
    var permissions: Array<String> = emptyArray()
    var result: (List<String>) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (permissions.isEmpty()) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else requestPermissions(permissions, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // A dropped request (another one pending) answers with no results: nothing was granted.
        result(this.permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED })
    }
}

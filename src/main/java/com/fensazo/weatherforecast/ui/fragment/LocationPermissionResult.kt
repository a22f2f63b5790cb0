/*
 * Receives a list of permission names and takes no action on it.
 */
package com.fensazo.weatherforecast.ui.fragment

object LocationPermissionResult : (List<String>) ->Unit {
    override fun invoke(permissions: List<String>) {
    }
}

/*
 * Callbacks from LocationService: onStart on request, then onSuccess or onFailure with a code.
 */
package com.lanlaria.lbscenter.listener

import com.lanlaria.lbscenter.entity.LocationEntity

interface LocationListener {
    fun onStart()
    fun onSuccess(location: LocationEntity)
    fun onFailure(msg: String, code: Int)
}

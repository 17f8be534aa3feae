/*
 * Initialises the shared location client; call this before any startLocation.
 */
package com.lanlaria.lbscenter

object LocationHelper {
    fun init(){
        LocationService.instance.initClient()
    }
}

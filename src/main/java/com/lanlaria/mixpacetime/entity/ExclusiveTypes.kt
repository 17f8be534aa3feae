/*
 * Mutable pair of image and text strings, both empty by default.
 */
package com.lanlaria.mixpacetime.entity

class ExclusiveTypes(
        var img: String = "",
        var text: String = ""
)

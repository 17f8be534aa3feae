/*
 * Maps the JSON job array to list, empty when absent.
 */
package com.lanlaria.mxpresso.entity

import com.google.gson.annotations.SerializedName

data class PrintJobListEntity(
    @SerializedName("job")
    val list: List<PrintEntity> = arrayListOf()
)

/*
 * One page of jobs: nullable has_more flag and nested job list.
 */
package com.lanlaria.mxpresso.entity

data class PrintListEntityVo(
    val has_more: Int? = 0,
    val job_list: PrintJobListEntity? = null
)

/*
 * Serializable holder whose logId field Gson maps to the JSON name log_id.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadLogEntity implements Serializable {
    @SerializedName("log_id")
    public String logId;
}

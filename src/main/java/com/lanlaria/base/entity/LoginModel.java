/*
 * Login result with token and phone strings and a status int.
 */
package com.lanlaria.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginModel implements Serializable {
    public String token;
    public String phone;
    /**
     * JSON key is_password_set fills the int field status.
     */
    @SerializedName("is_password_set")
    public int status;

}

/*
 * Login result holding a token, a phone and an int status that is read from the JSON key
 * is_password_set.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginModel implements Serializable{

    public String token;
    @SerializedName("is_password_set")
    public int status;
    public String phone;
}

/*
 * Person and team accounts, filled from the JSON keys person_account and team_account, each as an
 * AccountInfoEntity.
 */
package com.lanlaria.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomAccount implements Serializable {
    @SerializedName("person_account")
    public AccountInfoEntity personAccountEntity;
    @SerializedName("team_account")
    public AccountInfoEntity teamAccountEntity;
}

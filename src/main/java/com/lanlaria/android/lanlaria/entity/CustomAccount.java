/*
 * Pairs two AccountInfoEntity objects, read from the person_account and team_account keys, so
 * personal and team data share one shape.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人额度，
 * 企业额度
 */
public class CustomAccount implements Serializable {

    @SerializedName("person_account")
    public AccountInfoEntity personAccountEntity;

    @SerializedName("team_account")
    public AccountInfoEntity teamAccountEntity;
}

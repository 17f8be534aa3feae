/*
 * Serializable print job result read by Gson, with each field bound by @SerializedName to a
 * snake_case key, mostly print_-prefixed, plus redirect_uri. The price is a double, the numeric
 * print settings are ints, and the printer name, address and redirect URI are strings.
 */
package com.lanlaria.base.entity.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrintResultEntity implements Serializable {

    @SerializedName("print_price")
    public double printPrice;
    @SerializedName("print_amount")
    public int printAmount;
    @SerializedName("print_pages")
    public int printPages;
    @SerializedName("print_copies")
    public int printCopies;
    @SerializedName("print_side")
    public int printSide;
    @SerializedName("print_size")
    public int printSize;
    @SerializedName("print_color")
    public int printColor;
    @SerializedName("print_name")
    public String printName;
    @SerializedName("print_type")
    public int printType;
    @SerializedName("print_address")
    public String printAddress;
    @SerializedName("redirect_uri")
    public String redirectUri;
}

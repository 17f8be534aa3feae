/*
 * Print job result read from print_-prefixed keys: printer name and address, int codes for type,
 * color, side and size, counts for copies and pages, a double price and a redirect URI.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrintResultEntity implements Serializable {
    @SerializedName("print_name")
    public String printName;
    @SerializedName("print_address")
    public String printAddress;
    /**
     * print_amount is an int, while print_price below is a double.
     */
    @SerializedName("print_amount")
    public int  printAmount;
    @SerializedName("print_type")
    public int  printType;
    @SerializedName("print_color")
    public int  printColor;
    @SerializedName("print_copies")
    public int  printCopies;
    @SerializedName("print_pages")
    public int  printPages;
    @SerializedName("print_side")
    public int  printSide;
    @SerializedName("print_size")
    public int  printSize;
    @SerializedName("print_price")
    public double  printPrice;
    @SerializedName("redirect_uri")
    public String redirectUri;
}

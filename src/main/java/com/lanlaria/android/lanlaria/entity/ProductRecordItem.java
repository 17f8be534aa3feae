/*
 * Exchange record with an int status and its description, a score cost held as a String, a name
 * and a date.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

public class ProductRecordItem implements Serializable {
    public String status_desc;
    public String score_cost;
    public String name;
    public String date;
    public int status;
}

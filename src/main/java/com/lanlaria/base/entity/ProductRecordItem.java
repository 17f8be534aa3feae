/*
 * Exchange record with date, name, score cost and status text as strings, plus a numeric status.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class ProductRecordItem implements Serializable{
    public String date;
    public String name;
    public String score_cost;
    public String status_desc;
    public int status;
}

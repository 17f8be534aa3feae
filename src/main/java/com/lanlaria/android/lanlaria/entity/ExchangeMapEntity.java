package com.lanlaria.android.lanlaria.entity;

import java.util.List;

/**
 * One group of the older team account log: a year and its records.
 */
public class ExchangeMapEntity {
    /**
     * Text, not a number; list holds that year's records.
     */
    private String year;
    private List<ExchangeEntity> list;

    public String getYear() {
        return year;
    }

    public List<ExchangeEntity> getList() {
        return list;
    }
}

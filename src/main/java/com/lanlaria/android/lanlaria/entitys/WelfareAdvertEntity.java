/*
 * Holds advert strings; the list starts empty rather than null.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdvertEntity {
    public List<String> advertList = new ArrayList<>();
}

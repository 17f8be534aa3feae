/*
 * List of advert strings that starts as an empty ArrayList rather than null.
 */
package com.lanlaria.base.entity;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdvertEntity {
    public List<String> advertList = new ArrayList<>();
}

/*
 * List of BenefitItem entries with no paging flag.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class MyBenefitEntity implements Serializable{
    public List<BenefitItem> list;
}

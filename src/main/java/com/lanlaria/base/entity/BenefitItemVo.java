/*
 * One page of BenefitItem entries, with has_more stored as an int.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class BenefitItemVo implements Serializable{
    public int has_more;
    public List<BenefitItem> list;
}

/*
 * One page of BenefitItem entries plus has_more, which is an int rather than a boolean.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 福利实体类
 */

public class BenefitItemVo implements Serializable {
    public List<BenefitItem> list;
    public int has_more;
}

/*
 * Serializable wrapper around the user's list of BenefitItem entries.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.android.lanlaria.entity.BenefitItem;

import java.io.Serializable;
import java.util.List;

public class MyBenefitEntity implements Serializable {

    public List<BenefitItem> list;
}

/*
 * Page of IntegralRecordEntity rows with an int has_more flag.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class IntegralRecordListEntity implements Serializable{
    public int has_more;
    public List<IntegralRecordEntity> list;
}

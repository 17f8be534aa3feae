/*
 * One page of score log rows; has_more is an int flag, not a boolean.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.io.Serializable;
import java.util.List;

public class IntegralRecordListEntity implements Serializable{
    public int has_more;
    public List<IntegralRecordEntity> list;
}

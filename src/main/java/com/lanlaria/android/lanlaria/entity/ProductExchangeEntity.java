/*
 * Page of ProductRecordItem exchange records with an int has_more flag.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品兑换记录实体类
 */

public class ProductExchangeEntity implements Serializable{

    public List<ProductRecordItem> list;
    public int has_more;
}

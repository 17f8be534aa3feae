/*
 * Page of ProductRecordItem rows with an int has_more flag.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class ProductExchangeEntity implements Serializable{
    public List<ProductRecordItem> list;
    public int has_more;
}

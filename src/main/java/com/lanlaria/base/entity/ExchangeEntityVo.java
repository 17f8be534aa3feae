/*
 * Page of ExchangeEntity rows plus an int has_more flag.
 */
package com.lanlaria.base.entity;

import java.util.List;

public class ExchangeEntityVo {
    public int has_more;
    public List<ExchangeEntity> list;
}

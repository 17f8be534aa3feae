/*
 * Page of ExchangeEntity records from the base module, with an int has_more.
 */
package com.lanlaria.android.lanlaria.entity;

import com.lanlaria.base.entity.ExchangeEntity;

import java.util.List;

/**
 * 福利预约成功状态界面
 */
public class ExchangeEntityVo {
    public List<ExchangeEntity> list;
    public int has_more;
}

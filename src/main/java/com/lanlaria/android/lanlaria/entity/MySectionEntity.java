/*
 * Wraps an ExchangeEntity for a sectioned list: one constructor makes a header row with a title,
 * the other makes an item row.
 */
package com.lanlaria.android.lanlaria.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySectionEntity extends SectionEntity<ExchangeEntity> {
    public MySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySectionEntity(ExchangeEntity exchangeEntity) {
        super(exchangeEntity);
    }
}

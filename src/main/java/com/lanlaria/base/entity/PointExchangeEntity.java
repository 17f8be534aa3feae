/*
 * Wraps the list of PointItem goods.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class PointExchangeEntity implements Serializable {
    public List<PointItem> list;
}

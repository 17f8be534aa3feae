/*
 * Page of SpaceEntity items plus an int has_more flag.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * space界面的实体类
 */
public class SpaceEntityVo implements Serializable {
    public List<SpaceEntity> list;
    public int has_more;
}

/*
 * Page of SpaceEntity records with an int has_more flag.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class SpaceEntityVo implements Serializable {
    public int has_more;
    public List<SpaceEntity> list;
}

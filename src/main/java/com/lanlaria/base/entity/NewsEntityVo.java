/*
 * Page of NewsEntity items with an int has_more flag.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class NewsEntityVo implements Serializable {
    public int has_more;
    public List<NewsEntity> list;
}

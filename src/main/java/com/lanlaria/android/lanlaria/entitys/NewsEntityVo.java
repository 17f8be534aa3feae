/*
 * One page of news items.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.base.entity.NewsEntity;

import java.io.Serializable;
import java.util.List;

public class NewsEntityVo implements Serializable{

    /**
     * FriendCircleFragment treats 1 as meaning more pages are available; any other value ends
     * paging.
     */
    public int has_more;
    public List<NewsEntity> list;
}

/*
 * Contract for sharing a news entity from a base activity.
 */
package com.lanlaria.router.service;

import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.ui.BaseActivity;

public interface IShareActivityService {
    void share(BaseActivity activity, NewsEntity newsEntity);
}

/*
 * Declares methods to store, fetch and close a SlidingMenu; implementers define attachMenu.
 */
package com.lanlaria.callback;

import com.lanlaria.base.widget.SlidingMenu;

/**
 * 列表中可侧滑菜单的持有者：记录当前打开的 SlidingMenu，打开另一行时关闭它。
 */
public interface SlidingMenuHolder {
    void setMenu(SlidingMenu menu);

    void close();

    SlidingMenu getMenu();

    void attachMenu(SlidingMenu menu);
}

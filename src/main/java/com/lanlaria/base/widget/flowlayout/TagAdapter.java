/*
 * Holds the tag data and a set of pre-checked positions. TagFlowLayout registers itself as the one
 * OnDataChangedListener and rebuilds all its views whenever notifyDataChanged runs. Subclasses
 * supply getView, can react to selection changes in onSelected and unSelected, and can pre-select
 * an item by returning true from setSelected.
 */
package com.lanlaria.base.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的适配器：提供每个标签的 View，并记录预先选中的位置。
 */
public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;
    private final Set<Integer> checkedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty list. A non-null list is kept by reference, so later
        // changes to it appear after notifyDataChanged.
        tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new ArrayList, so later writes to the array are not seen.
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    /** 设置选中的位置（null 项忽略），并刷新标签。 */
    public void setSelectedList(Collection<Integer> poses) {
        // The given positions replace the previous set rather than adding to it.
        checkedPosList.clear();
        if (poses != null) {
            for (Integer pos : poses) {
                if (pos != null) {
                    checkedPosList.add(pos);
                }
            }
        }
        // If no listener is set yet, the positions are still stored and are applied when
        // setAdapter builds the views.
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy.
        return checkedPosList;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * The default is false. Returning true marks the tag as selected when the views are built, in
     * addition to the pre-checked positions.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}

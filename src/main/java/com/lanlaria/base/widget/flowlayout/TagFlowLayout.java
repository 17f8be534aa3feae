/*
 * setAdapter and every adapter change rebuild all tag views in changeAdapter. Each adapter view is
 * wrapped in a FrameLayout whose selected state the view mirrors. selectedView records selected
 * positions in selection order. doSelect toggles one position per click, enforces selectedMax and
 * passes a copy of the set to OnSelectListener. A rebuild clears the selection and restores it
 * from the adapter's pre-checked set and its setSelected answers.
 */
package com.lanlaria.base.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：标签由 TagAdapter 提供，点击切换选中状态，最多选 maxSelectCount 个
 * （-1 不限）；选中的标签 View 处于 selected 状态。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    /**
     * A value of 1 means single choice, where a new tap moves the selection. A value n > 1 refuses
     * the (n+1)th pick and calls OnSelectMaxListener. Zero or any negative value means no limit.
     */
    private int selectedMax = -1;
    /**
     * Insertion order lets the single-choice branch reach the earliest selection with
     * iterator().next(), and lets the listener see positions in the order they were chosen.
     */
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;
    private OnSelectMaxListener onSelectMaxListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectMaxListener {
        void onSelectMax();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectMaxListener(OnSelectMaxListener onSelectMaxListener) {
        this.onSelectMaxListener = onSelectMaxListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // The adapter must be non-null, since it is used right away.
        tagAdapter.setOnDataChangedListener(this);
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current number of selections empties the set. A negative
        // count, meaning no limit, keeps the set as it is.
        if (selectedView.size() > count && count >= 0) {
            selectedView.clear();
        }
        selectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        // A copy is returned, so callers cannot change the internal set.
        return new HashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            // The tag view's layout params are copied to the container, so its margins take part
            // in FlowLayout's wrapping.
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(new MarginLayoutParams(tagView.getLayoutParams()));
            }
            // The tag view takes its drawable state, including selected, from the container, so
            // selectors on the tag view follow the container.
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView);
            addView(container);
            if (preChecked.contains(i) || tagAdapter.setSelected(i, tagAdapter.getItem(i))) {
                setChildChecked(i, container);
                selectedView.add(i);
            }
            final int position = i;
            // The selection is toggled first, then onTagClick runs; the boolean it returns is not
            // used.
            container.setOnClickListener(v -> {
                doSelect(container, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
        selectedView.addAll(preChecked);
    }

    private void setChildChecked(int position, View view) {
        view.setSelected(true);
        // Child 0 of the container is always the view that getView returned.
        tagAdapter.onSelected(position, ((FrameLayout) view).getChildAt(0));
    }

    private void setChildUnChecked(int position, View view) {
        view.setSelected(false);
        tagAdapter.unSelected(position, ((FrameLayout) view).getChildAt(0));
    }

    private void doSelect(View child, int position) {
        if (!child.isSelected()) {
            // Single-choice example: with selectedMax 1 and position 2 selected, tapping position
            // 5 unchecks and removes 2, then checks 5, and the listener receives {5}.
            if (selectedMax == 1 && selectedView.size() == 1) {
                // 单选：取消原来的选中
                Integer pre = selectedView.iterator().next();
                // getChildAt(pre) finds the right container because changeAdapter adds exactly one
                // container per position, in position order.
                setChildUnChecked(pre, getChildAt(pre));
                selectedView.remove(pre);
            } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
                if (onSelectMaxListener != null) {
                    onSelectMaxListener.onSelectMax();
                }
                // At the limit nothing changes and OnSelectListener is not called.
                return;
            }
            setChildChecked(position, child);
            selectedView.add(position);
        } else {
            setChildUnChecked(position, child);
            selectedView.remove(position);
        }
        // The listener gets a fresh copy after every accepted toggle, whether it was a selection
        // or a deselection.
        if (onSelectListener != null) {
            onSelectListener.onSelected(new LinkedHashSet<>(selectedView));
        }
    }

    @Override
    public void onChanged() {
        // Any data change drops the current selection before the rebuild.
        selectedView.clear();
        changeAdapter();
    }
}

/* Stands in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter (com.github.CymChad): header rows
   inflate the section header layout and go to convertHead, item rows the item layout and convert. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != SECTION_HEADER_VIEW) return super.onCreateViewHolder(parent, viewType);
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mSectionHeadResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header rows are not made to span the whole row in a grid or staggered layout here,
        // unlike the library, which gives section headers the full width.
        if (getItemViewType(position) == SECTION_HEADER_VIEW) {
            convertHead(holder, mData.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected abstract void convertHead(K helper, T item);
}

/*
 * Shows each rule string as a title and content pair, split at its hyphens.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;

import java.util.List;

public class CancelRuleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CancelRuleListAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_rule_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The regex escapes the hyphen, so "A-B" gives title "A" and content "B". A string with no
        // hyphen has no s[1] and throws, and any text after a second hyphen is dropped.
        String[] s = item.split("\\-");
        helper.setText(R.id.tvTitle, s[0]);
        helper.setText(R.id.tvContent, s[1]);
    }
}

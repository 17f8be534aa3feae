/* Stand-in for TDialog 2.x (com.timmy.tdialog): a TDialog whose content is a vertical list. */
package com.timmy.tdialog.list;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.TBaseAdapter;

public class TListDialog extends TDialog {
    private TBaseAdapter adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // With an adapter set, the stub shows a bare RecyclerView and ignores layoutRes, so the
        // click ids find no view; the library's TListDialog inflates its layout and fills the
        // RecyclerView inside it.
        if (adapter == null) {
            return super.createContentView(inflater, container);
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter.setTDialog(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public static class Builder {
        private final TListDialog dialog = new TListDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            dialog.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(com.timmy.tdialog.listener.OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            dialog.width = (int) (context.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setAdapter(TBaseAdapter adapter) {
            dialog.adapter = adapter;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setOnAdapterItemClickListener(TBaseAdapter.OnAdapterItemClickListener listener) {
            dialog.adapter.setOnAdapterItemClickListener(listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.onDismissListener = listener;
            return this;
        }

        public TListDialog create() {
            return dialog;
        }
    }
}

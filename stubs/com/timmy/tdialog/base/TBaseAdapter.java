/* Stand-in for TDialog 2.x (com.timmy.tdialog): the list adapter of TListDialog. */
package com.timmy.tdialog.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.timmy.tdialog.TDialog;

import java.util.List;

public abstract class TBaseAdapter<T> extends RecyclerView.Adapter<BindViewHolder> {
    private final int layoutRes;
    private final List<T> datas;
    private OnAdapterItemClickListener<T> adapterItemClickListener;
    private TDialog dialog;

    public TBaseAdapter(@LayoutRes int layoutRes, List<T> datas) {
        this.layoutRes = layoutRes;
        this.datas = datas;
    }

    protected abstract void onBind(BindViewHolder holder, int position, T t);

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false), dialog);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        onBind(holder, position, datas.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onItemClick(holder, holder.getAdapterPosition(), datas.get(holder.getAdapterPosition()), dialog);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setTDialog(TDialog dialog) {
        this.dialog = dialog;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<T> listener) {
        this.adapterItemClickListener = listener;
    }

    public interface OnAdapterItemClickListener<T> {
        void onItemClick(BindViewHolder holder, int position, T t, TDialog tDialog);
    }
}

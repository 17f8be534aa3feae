/*
 * Binds one TicketGoods to a ticket option row: its name, description and price go to text views,
 * and whether the description is empty picks which of two name views is shown. setTicketGoods
 * stores the item and sets dirty bit 0, and invalidateAll sets bit 1. The later executeBindings
 * takes and clears the bits under the lock and rewrites every bound view. The background, price
 * title and select icon are only looked up by ID and left to calling code, and the item itself is
 * not observed.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.TicketGoods;

public class TicketGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 6);
        sViewsWithIds.put(R.id.tv_price_title, 7);
        // ID-only views sit at slots 6 to 8; slots 1 to 5 are the bound views.
        sViewsWithIds.put(R.id.iv_select, 8);
    }

    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final ImageView descIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceTitle;
    // variables
    @Nullable
    private TicketGoods ticketGoods;
    // bit 0: variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;

    public TicketGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root, five bound views and three ID-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.background = (android.support.constraint.ConstraintLayout) bindings[6];
        this.descIcon = (android.widget.ImageView) bindings[3];
        this.descIcon.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);
        this.nameLabel = (android.widget.TextView) bindings[2];
        this.nameLabel.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.priceTitle = (android.widget.TextView) bindings[7];
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // selectIcon, priceTitle and background keep their tags, because this binding never writes
        // to them.
        this.selectIcon = (android.widget.ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // 3 is the only accepted ID; any other returns false, and a value of the wrong type
            // throws ClassCastException.
            setTicketGoods((TicketGoods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTicketGoods(@Nullable TicketGoods TicketGoods) {
        // Stored outside the lock; the pass uses the item present when it runs.
        this.ticketGoods = TicketGoods;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes inside the item never trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so bits set mid-pass are kept for the next pass.
            this.dirtyFlags = 0;
        }
        TicketGoods ticketGoods = this.ticketGoods;
        java.lang.String ticketGoodsDesc = null;
        int ticketGoodsDescIsEmptyViewDescTextA = 0;
        int ticketGoodsDescIsEmptyViewDescIconA = 0;
        java.lang.String ticketGoodsPrice = null;
        boolean ticketGoodsDescIsEmpty = false;
        java.lang.String ticketGoodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves desc null, which TextUtils.isEmpty counts as empty, so a null
            // item gets the name-label arrangement with null texts.
            if (ticketGoods != null) {
                // read ticketGoods.price
                ticketGoodsPrice = ticketGoods.getPrice();
                // read ticketGoods.name
                ticketGoodsName = ticketGoods.getName();
                // read ticketGoods.desc
                ticketGoodsDesc = ticketGoods.getDesc();
            }


            // read TextUtils.isEmpty(ticketGoods.desc)
            ticketGoodsDescIsEmpty = android.text.TextUtils.isEmpty(ticketGoodsDesc);
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketGoodsDescIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketGoodsDescIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(ticketGoods.desc) ? View.VISIBLE : View.GONE
            ticketGoodsDescIsEmptyViewDescTextA = ((ticketGoodsDescIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(ticketGoods.desc) ? View.GONE : View.VISIBLE
            ticketGoodsDescIsEmptyViewDescIconA = ((ticketGoodsDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-empty desc makes descIcon, descText and nameText VISIBLE and nameLabel GONE. A
            // null or "" desc does the reverse, so nameLabel is the only one of the four shown.
            // E.g. desc "Includes drink" shows the name beside its description, while desc ""
            // shows the name alone in nameLabel.
            this.descIcon.setVisibility(ticketGoodsDescIsEmptyViewDescIconA);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, ticketGoodsDesc);
            this.descText.setVisibility(ticketGoodsDescIsEmptyViewDescIconA);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ticketGoodsName);
            // nameText takes the same visibility as the description views, not a value of its own.
            this.nameText.setVisibility(ticketGoodsDescIsEmptyViewDescIconA);
            // Both name views get the same name; only visibility decides which one appears.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, ticketGoodsName);
            this.nameLabel.setVisibility(ticketGoodsDescIsEmptyViewDescTextA);
            // priceText is always written, and its visibility is never changed here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ticketGoodsPrice);
        }
    }
}

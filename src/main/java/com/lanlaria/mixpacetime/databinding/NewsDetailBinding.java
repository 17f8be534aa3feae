/*
 * Binds a news or activity detail screen to one NewsEntity held in the news field. The constructor
 * finds every view once through mapBindings and then calls invalidateAll. After that, setNews or
 * invalidateAll set a bit in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, copies the entity's fields into locals, derives a time
 * range and two visibilities, and writes them to the text views, the poster and the separators.
 * Views found only by id are exposed as fields for callers to fill and wire up.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsDetailBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnJoin;
    public final TextView tvStatusName;
    public final android.widget.ImageView ivIconAddress;
    public final android.widget.ImageView ivIconTime;
    public final android.widget.ImageView ivIconPrice;
    public final android.widget.ImageView ivPoster;
    public final android.view.View line1;
    public final android.view.View viewLine2;
    // variables
    @Nullable
    private NewsEntity news;
    private final android.widget.RelativeLayout rootLayout;
    public final com.lanlaria.base.widget.TitleView title;
    public final TextView tvAddress;
    public final TextView tvContentTitle;
    public final TextView tvStartTime;
    public final TextView tvRegisterUsers;
    public final TextView tvKnowTimeLabel;
    public final TextView tvActivityPrice;
    public final TextView tvRangeTime;
    public final TextView tvTitleName;
    public final android.view.View viewLine1;
    public final com.lanlaria.base.widget.RemindView remindView;
    public final android.webkit.WebView webView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    /**
     * Pending-change bits: 0x1 means news was replaced and 0x2 means a full rebind;
     * executeBindings writes the views when either is set.
     */
    private long dirtyFlags;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.xRefreshView, 13);
        sViewsWithIds.put(R.id.iv_icon_time, 14);
        sViewsWithIds.put(R.id.iv_icon_address, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.viewLine1, 17);
        sViewsWithIds.put(R.id.tv_content_title, 18);
        sViewsWithIds.put(R.id.webView, 19);
        sViewsWithIds.put(R.id.btnJoin, 20);
        sViewsWithIds.put(R.id.viewRemind, 21);
    }

    public NewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Slot 0 is the root layout, slots 1 to 11 are the data-bound views and slots 12 to 21 the
        // id-only views, so the count of 22 must cover the highest slot in sViewsWithIds.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds);
        this.btnJoin = (TextView) bindings[20];
        this.tvStatusName = (TextView) bindings[3];
        // Clearing the tag that mapBindings used to locate the view frees it for other use; the
        // same is done for each data-bound view below.
        this.tvStatusName.setTag(null);
        this.ivIconAddress = (ImageView) bindings[15];
        this.ivIconTime = (ImageView) bindings[14];
        this.ivIconPrice = (ImageView) bindings[8];
        this.ivIconPrice.setTag(null);
        this.ivPoster = (ImageView) bindings[1];
        this.ivPoster.setTag(null);
        this.line1 = (View) bindings[16];
        this.viewLine2 = (View) bindings[11];
        this.viewLine2.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TitleView) bindings[12];
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.tvContentTitle = (TextView) bindings[18];
        this.tvStartTime = (TextView) bindings[10];
        this.tvStartTime.setTag(null);
        this.tvRegisterUsers = (TextView) bindings[9];
        this.tvRegisterUsers.setTag(null);
        this.tvKnowTimeLabel = (TextView) bindings[4];
        this.tvKnowTimeLabel.setTag(null);
        this.tvActivityPrice = (TextView) bindings[7];
        this.tvActivityPrice.setTag(null);
        this.tvRangeTime = (TextView) bindings[5];
        this.tvRangeTime.setTag(null);
        this.tvTitleName = (TextView) bindings[2];
        this.tvTitleName.setTag(null);
        this.viewLine1 = (View) bindings[17];
        this.remindView = (RemindView) bindings[21];
        this.webView = (WebView) bindings[19];
        this.xRefreshView = (SmartRefreshLayout) bindings[13];

        setRootTag(root);
        // invalidateAll replaces the -1 set above with the full-rebind bit and schedules the first
        // bind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending news bit, which does no harm because 0x2
        // alone already makes executeBindings refresh every bound view.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, the same id setNews reports through notifyPropertyChanged.
     * Any other id leaves state untouched and returns false, so the caller knows it was not
     * handled. A value of the wrong type for id 3 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setNews = true;
        switch (variableId) {
            case 3: {
                setNews((NewsEntity) variable);
                break;
            }
            default: {
                setNews = false;
            }
        }
        return setNews;
    }

    public void setNews(@Nullable NewsEntity news) {
        // A rebind reads whichever entity is current when it runs, so two calls before the next
        // pass bind only the second one.
        this.news = news;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Property listeners are told the news variable changed before the rebind is queued.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public NewsEntity getNews() {
        return this.news;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setNews arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String registerUsers = null;
        java.lang.String activityPrice = null;
        boolean isKnowTime = false;
        java.lang.String title = null;
        java.lang.String address = null;
        java.lang.String isKnowTimeLabel = null;
        java.lang.String rangeFormat = null;
        java.lang.String startTime = null;
        java.lang.String statusName = null;
        int flagVisibility = 0;
        int knowTimeVisiblity = 0;
        boolean noRegisterUsers = false;
        java.lang.String endTime = null;
        java.lang.String poster = null;
        // The field is read once so the whole pass uses one entity even if setNews replaces it
        // meanwhile.
        NewsEntity news = this.news;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no entity every string stays null, isKnowTime stays false and
                // noRegisterUsers becomes true, so the text views are cleared and the views tied
                // to registered users are hidden.
                if (news != null) {
                    // read news.register_users
                    registerUsers = news.register_users;
                    // read news.activity_price
                    activityPrice = news.activity_price;
                    // read news.is_know_time
                    int isKnowTimeInt = news.is_know_time;
                    // read news.title
                    title = news.title;
                    // read news.address
                    address = news.address;
                    // read news.is_know_time_label
                    isKnowTimeLabel = news.is_know_time_label;
                    // read news.start_time
                    startTime = news.start_time;
                    // read news.status_name
                    statusName = news.status_name;
                    // read news.end_time
                    endTime = news.end_time;
                    // read news.poster
                    poster = news.poster;

                    // Only the exact value 1 counts as a known time; 0, 2 or -1 all hide the
                    // label.
                    isKnowTime = isKnowTimeInt == 1;
            }

                // Null and the empty string both count as no registered users.
                noRegisterUsers = android.text.TextUtils.isEmpty(registerUsers);
            // For a start of 09:00 and an end of 11:00 the range reads 09:00-11:00; a null start
            // or end is written as the word null by String.format.
            rangeFormat = java.lang.String.format("%s-%s", startTime, endTime);

            if((dirtyFlags & 0x3L) != 0) {
                if(noRegisterUsers) {
                                    dirtyFlags |= 0x8L;
                } else {
                                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isKnowTime) {
                                    dirtyFlags |= 0x20L;
                } else {
                                    dirtyFlags |= 0x10L;
                }
            }
            // One visibility drives four views together: the price icon, the second separator, the
            // start time and the registered-users text.
            flagVisibility = noRegisterUsers ? android.view.View.GONE : android.view.View.VISIBLE;
            knowTimeVisiblity = isKnowTime ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            // Every bound view is rewritten on either bit, since the pass does not track which
            // entity field changed.
            if ((dirtyFlags & 0x3L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusName, statusName);
                    this.ivIconPrice.setVisibility(flagVisibility);
                    com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.ivPoster, poster);
                    this.viewLine2.setVisibility(flagVisibility);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
                    this.tvStartTime.setVisibility(flagVisibility);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterUsers, registerUsers);
                    this.tvRegisterUsers.setVisibility(flagVisibility);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKnowTimeLabel, isKnowTimeLabel);
                    this.tvKnowTimeLabel.setVisibility(knowTimeVisiblity);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityPrice, activityPrice);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRangeTime, rangeFormat);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, title);
            }
    }
    /**
     * The super constructor was given a count of 0, so no observable fields are registered and no
     * field change ever marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

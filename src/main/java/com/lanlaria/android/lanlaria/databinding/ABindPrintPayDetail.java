/*
 * Binds the layout activity_printe_pay_detail to three inputs: an account entity, an int money
 * amount and a print result. Each setter stores its value, sets one bit in mDirtyFlags (0x1
 * account, 0x2 money, 0x4 data), notifies listeners and requests a rebind. executeBindings later
 * copies and clears those bits and rewrites only the views whose masks overlap them. The account
 * balance and the data amount meet in one comparison, so a change to either one shows or hides
 * tvPriceStatus. Instances come from the static inflate and bind methods, which reach the
 * constructor only after the root tag check.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.AccountInfoEntity;
import com.lanlaria.android.lanlaria.entity.PrintResultEntity;

public class ABindPrintPayDetail extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12–20 of the array that mapBindings returns. executeBindings never
     * writes to these nine views, so the constructor leaves their tags as they are.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 12);
        sViewsWithIds.put(R.id.flMain, 13);
        sViewsWithIds.put(R.id.rlcoupe, 14);
        sViewsWithIds.put(R.id.tvCoupon, 15);
        sViewsWithIds.put(R.id.rlPayType, 16);
        sViewsWithIds.put(R.id.tvPayType, 17);
        sViewsWithIds.put(R.id.rlPay, 18);
        sViewsWithIds.put(R.id.btnConfirm, 19);
        sViewsWithIds.put(R.id.viewRemind, 20);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.FrameLayout flMain;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fuckMoney;
    @NonNull
    private final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.RelativeLayout rlPay;
    @NonNull
    public final android.widget.RelativeLayout rlPayType;
    @NonNull
    public final android.widget.RelativeLayout rlcoupe;
    @NonNull
    public final com.lanlaria.base.widget.TitleView topView;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvPriceStatus;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalContent;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvlocation;
    @NonNull
    public final com.lanlaria.android.lanlaria.widget.RemindView viewRemind;
    // variables
    @Nullable
    private AccountInfoEntity mAccount;
    /**
     * Unlike the two object variables, this one starts at 0 rather than null, so a pass before
     * setMoney shows 0 followed by the suffix.
     */
    @Nullable
    private int mMoney;
    @Nullable
    private PrintResultEntity mData;

    /**
     * Pending-change bits: 0x1 account, 0x2 money, 0x4 data and 0x8 full refresh. The field starts
     * at -1 so that every mask matches until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ABindPrintPayDetail(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 21 slots. Slot 0 is the root, slots 1–11 are the views that executeBindings
        // fills, and slots 12–20 come through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[19];
        this.flMain = (android.widget.FrameLayout) bindings[13];
        this.fuckMoney = (android.support.v7.widget.AppCompatTextView) bindings[11];
        // The constructor clears the tag of each view that executeBindings writes to, and of the
        // root, once that view has been captured.
        this.fuckMoney.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAccount = (android.widget.TextView) bindings[9];
        this.tvAccount.setTag(null);
        this.rlPay = (android.widget.RelativeLayout) bindings[18];
        this.rlPayType = (android.widget.RelativeLayout) bindings[16];
        this.rlcoupe = (android.widget.RelativeLayout) bindings[14];
        this.topView = (com.lanlaria.base.widget.TitleView) bindings[12];
        this.tvColor = (TextView) bindings[5];
        this.tvColor.setTag(null);
        this.tvCount = (TextView) bindings[6];
        this.tvCount.setTag(null);
        this.tvCoupon = (TextView) bindings[15];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPayType = (TextView) bindings[17];
        this.tvPriceStatus = (TextView) bindings[10];
        this.tvPriceStatus.setTag(null);
        this.tvSize = (TextView) bindings[3];
        this.tvSize.setTag(null);
        this.tvTotal = (TextView) bindings[7];
        this.tvTotal.setTag(null);
        this.tvTotalContent = (TextView) bindings[8];
        this.tvTotalContent.setTag(null);
        this.tvType = (TextView) bindings[4];
        this.tvType.setTag(null);
        this.tvlocation = (TextView) bindings[2];
        this.tvlocation.setTag(null);
        this.viewRemind = (com.lanlaria.android.lanlaria.widget.RemindView) bindings[20];
        // invalidateAll schedules the first full pass, so the views get filled even if no setter
        // is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone lies inside every mask that executeBindings
                // tests (0xd, 0xc, 0xa and 0x9), so the next pass refreshes every bound view.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 4 and 2 match the ids that setAccount, setMoney and setData pass to
        // notifyPropertyChanged. Any other id stores nothing and returns false.
        if (1 == variableId) {
            setAccount((AccountInfoEntity) variable);
        }
        else if (4 == variableId) {
            setMoney((Integer) variable);
        }
        else if (2 == variableId) {
            setData((PrintResultEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable AccountInfoEntity Account) {
        this.mAccount = Account;
        synchronized(this) {
            // The lock is the same one executeBindings holds while it reads and clears the bits.
            // Bit 0x1 feeds the account text and the balance check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AccountInfoEntity getAccount() {
        return mAccount;
    }
    public void setMoney(int Money) {
        this.mMoney = Money;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a money change rewrites fuckMoney and no other
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public int getMoney() {
        return mMoney;
    }
    public void setData(@Nullable PrintResultEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd and 0xc, so a data change reruns the balance check and
            // rewrites all eight print-detail texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public PrintResultEntity getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. A change made inside an entity object is not seen
        // until its setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A setter that runs while this
            // method is working marks its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long accountAccountTotal = 0;
        int dataPrintAmount = 0;
        java.lang.String accountText = null;
        java.lang.String moneyText = null;
        boolean balanceEnough = false;
        int priceStatusVisibility = 0;
        AccountInfoEntity account = mAccount;
        int money = mMoney;
        java.lang.String printAmountText = null;
        int dataPrintSide = 0;
        int dataPrintSize = 0;
        PrintResultEntity data = mData;
        java.lang.String dataPrintName = null;
        java.lang.String dataPrintAddress = null;
        boolean dataPrintSideIntInt0 = false;
        boolean dataPrintColorIntInt0 = false;
        int dataPrintCopies = 0;
        int dataPrintPages = 0;
        int dataPrintColor = 0;
        java.lang.String printSizeText = null;
        java.lang.String printCopiesText = null;
        java.lang.String printPagesText = null;
        java.lang.String printSideText = null;
        java.lang.String printColorText = null;

        // Runs for an account change, a data change or a full refresh. A money-only change (0x2)
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                // Both numbers are read even when only one input changed, because the comparison
                // below needs the current value of each. A null account or null data leaves its
                // number at 0.
                if (account != null) {
                    // read account.accountTotal
                    accountAccountTotal = account.accountTotal;
                }
                if (data != null) {
                    // read data.printAmount
                    dataPrintAmount = data.printAmount;
                }


                // The account text depends only on the account, so it is rebuilt only under 0x9.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read ("账户余额  (") + (account.accountTotal) + (")米粒")
                    accountText = ("账户余额  (") + (accountAccountTotal) + (")米粒");
                }
                // The amount text depends only on data, so an account-only change skips it.
                // tvTotalContent is also written only under 0xc.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read (data.printAmount) + ("粒")
                    printAmountText = (dataPrintAmount) + ("粒");
                }

            // read account.accountTotal >= data.printAmount
            balanceEnough = (accountAccountTotal) >= (dataPrintAmount);
            // Worked case: accountTotal 50 against printAmount 30 gives true, so tvPriceStatus
            // becomes INVISIBLE and keeps its layout space. 20 against 30 gives VISIBLE. With both
            // inputs null, 0 >= 0 hides it.
            if((dirtyFlags & 0xdL) != 0) {
                if(balanceEnough) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (account.accountTotal >= data.printAmount) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
                priceStatusVisibility = ((balanceEnough) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // With null data, every number stays 0 and the name and address stay null. Those two views
        // are then cleared, and the side and color labels take their first choice.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.printSide
                    dataPrintSide = data.printSide;
                    // read data.printColor
                    dataPrintColor = data.printColor;
                    // read data.printSize
                    dataPrintSize = data.printSize;
                    // read data.printName
                    dataPrintName = data.printName;
                    // read data.printCopies
                    dataPrintCopies = data.printCopies;
                    // read data.printPages
                    dataPrintPages = data.printPages;
                    // read data.printAddress
                    dataPrintAddress = data.printAddress;
                }


                // read (data.printSide) == (0)
                dataPrintSideIntInt0 = (dataPrintSide) == (0);
                // read (data.printColor) == (0)
                dataPrintColorIntInt0 = (dataPrintColor) == (0);
                // read com.lanlaria.android.lanlaria.utils.PrintUtils.getPrintSize(data.printSize)
                printSizeText = com.lanlaria.android.lanlaria.utils.PrintUtils.getPrintSize(dataPrintSize);
                // read String.valueOf(data.printCopies)
                printCopiesText = java.lang.String.valueOf(dataPrintCopies);
                // read String.valueOf(data.printPages)
                printPagesText = java.lang.String.valueOf(dataPrintPages);
            if((dirtyFlags & 0xcL) != 0) {
                // A side value of 0 picks the first label; any other value, not just 1, picks the
                // second. The color test below follows the same rule.
                if(dataPrintSideIntInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataPrintColorIntInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ((data.printSide) == (0)) ? ("单面") : ("双面")
                printSideText = ((dataPrintSideIntInt0) ? ("单面") : ("双面"));
                // read ((data.printColor) == (0)) ? ("黑白") : ("彩色")
                printColorText = ((dataPrintColorIntInt0) ? ("黑白") : ("彩色"));
        }
        // Example: money 12 becomes the text 12 followed by the fixed suffix. A value of 0 or a
        // negative value is concatenated in the same way.
        if ((dirtyFlags & 0xaL) != 0) {
            // read (money) + ("粒")
            moneyText = (money) + ("粒");

            TextViewBindingAdapter.setText(this.fuckMoney, moneyText);
        }
        // tvAccount shows accountTotal between the fixed prefix and suffix, which is 0 when the
        // account is null.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvAccount, accountText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvPriceStatus.setVisibility(priceStatusVisibility);
        }
        // Copies go to tvTotal and pages go to tvCount. The amount with its suffix goes to
        // tvTotalContent.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvColor, printColorText);
            TextViewBindingAdapter.setText(this.tvCount, printPagesText);
            TextViewBindingAdapter.setText(this.tvName, dataPrintName);
            TextViewBindingAdapter.setText(this.tvSize, printSizeText);
            TextViewBindingAdapter.setText(this.tvTotal, printCopiesText);
            TextViewBindingAdapter.setText(this.tvTotalContent, printAmountText);
            TextViewBindingAdapter.setText(this.tvType, printSideText);
            TextViewBindingAdapter.setText(this.tvlocation, dataPrintAddress);
        }
    }
    /**
     * Uses the app-wide default component. When attachToRoot is true, DataBindingUtil.inflate also
     * adds the layout to root.
     */
    @NonNull
    public static ABindPrintPayDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ABindPrintPayDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ABindPrintPayDetail)DataBindingUtil.inflate(inflater, com.lanlaria.android.lanlaria.R.layout.activity_printe_pay_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach. It then goes through bind, so the tag check
     * still applies.
     */
    @NonNull
    public static ABindPrintPayDetail inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ABindPrintPayDetail inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.activity_printe_pay_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ABindPrintPayDetail bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view whose tag differs from this layout's marker throws, and a null tag fails the equals
     * check as well, so a binding is never built over another layout.
     */
    @NonNull
    public static ABindPrintPayDetail bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_printe_pay_detail_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:") + (view.getTag()));
        }
        return new ABindPrintPayDetail(bindingComponent, view);
    }
}

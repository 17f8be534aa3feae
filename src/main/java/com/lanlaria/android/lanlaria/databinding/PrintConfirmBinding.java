/*
 * Fills a print-order confirmation screen from three inputs: an account entity, a print result
 * entity and a plain int amount. The constructor looks up every view once. Each setter stores its
 * value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, rebuilding only the strings and visibility whose inputs
 * changed. Bit 0x8 is part of every test mask, so the constructor's invalidateAll makes the first
 * pass fill every bound view.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.utils.PaperSize;

public class PrintConfirmBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-only view its slot in the array mapBindings fills. Slots 12 to 20 are
        // listed here, while slots 1 to 11 are the text views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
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
    public final android.support.v7.widget.AppCompatTextView tvPrintAmount;
    // variables
    @Nullable
    private com.lanlaria.android.lanlaria.entity.AccountInfoEntity mAccountInfo;
    /**
     * Stays 0 until setPrintAmount is called. It feeds only tvPrintAmount; the balance hint
     * compares the account total with printResult.printAmount instead.
     */
    @Nullable
    private int mPrintAmount;
    @Nullable
    private com.lanlaria.android.lanlaria.entity.PrintResultEntity mPrintResult;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvAccountBalance;
    @NonNull
    public final android.widget.RelativeLayout rlPay;
    @NonNull
    public final android.widget.RelativeLayout rlPayType;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvColor;
    @NonNull
    public final android.widget.TextView tvPages;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @NonNull
    public final android.widget.TextView tvPrintName;
    @NonNull
    public final android.widget.TextView tvPayType;
    @NonNull
    public final android.widget.TextView tvBalanceHint;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvCopies;
    @NonNull
    public final android.widget.TextView tvPriceLabel;
    @NonNull
    public final android.widget.TextView tvSide;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    // dirty bits: 0x1 accountInfo, 0x2 printAmount, 0x4 printResult, 0x8 rebind all
    private long mDirtyFlags = -1;

    public PrintConfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree into a 21-slot array. Slot 0 is the root, slots 12 to 20 come
        // from sViewsWithIds, and the remaining slots are the views found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[19];
        this.flMain = (android.widget.FrameLayout) bindings[13];
        this.tvPrintAmount = (android.support.v7.widget.AppCompatTextView) bindings[11];
        // Clears the tag this view was found by, so the tag is free again once the field holds the
        // reference.
        this.tvPrintAmount.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAccountBalance = (android.widget.TextView) bindings[9];
        this.tvAccountBalance.setTag(null);
        this.rlPay = (android.widget.RelativeLayout) bindings[18];
        this.rlPayType = (android.widget.RelativeLayout) bindings[16];
        this.rlCoupon = (android.widget.RelativeLayout) bindings[14];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[12];
        this.tvColor = (android.widget.TextView) bindings[5];
        this.tvColor.setTag(null);
        this.tvPages = (android.widget.TextView) bindings[6];
        this.tvPages.setTag(null);
        this.tvCoupon = (android.widget.TextView) bindings[15];
        this.tvPrintName = (android.widget.TextView) bindings[1];
        this.tvPrintName.setTag(null);
        this.tvPayType = (android.widget.TextView) bindings[17];
        this.tvBalanceHint = (android.widget.TextView) bindings[10];
        this.tvBalanceHint.setTag(null);
        this.tvSize = (android.widget.TextView) bindings[3];
        this.tvSize.setTag(null);
        this.tvCopies = (android.widget.TextView) bindings[7];
        this.tvCopies.setTag(null);
        this.tvPriceLabel = (android.widget.TextView) bindings[8];
        this.tvPriceLabel.setTag(null);
        this.tvSide = (android.widget.TextView) bindings[4];
        this.tvSide.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[20];
        // Links the root view back to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all eleven bound views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAccountInfo((com.lanlaria.android.lanlaria.entity.AccountInfoEntity) variable);
        }
        else if (4 == variableId) {
            setPrintAmount((int) variable);
        }
        else if (2 == variableId) {
            setPrintResult((com.lanlaria.android.lanlaria.entity.PrintResultEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set. Bit 0x1 rebuilds the balance text and the
     * balance hint. Observers of property id 1, the same id setVariable routes here, are notified
     * before the rebind is scheduled.
     */
    public void setAccountInfo(@Nullable com.lanlaria.android.lanlaria.entity.AccountInfoEntity AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x2 touches only tvPrintAmount, through mask 0xa.
     */
    public void setPrintAmount(int PrintAmount) {
        this.mPrintAmount = PrintAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x4 rebuilds the eight print-detail texts, through mask 0xc, and the balance hint, which
     * depends on both entities.
     */
    public void setPrintResult(@Nullable com.lanlaria.android.lanlaria.entity.PrintResultEntity PrintResult) {
        this.mPrintResult = PrintResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlaria.android.lanlaria.entity.AccountInfoEntity accountInfo = mAccountInfo;
        int printAmount = mPrintAmount;
        com.lanlaria.android.lanlaria.entity.PrintResultEntity printResult = mPrintResult;
        java.lang.String integerToStringTvPrintAmountTvPrintAmount = null;
        java.lang.String stringValueOfPrintResultPrintCopies = null;
        java.lang.String pagesPrefixStringValueOfPrintResultPrintPages = null;
        java.lang.String accountTotalPrintAmountPayTxt = null;
        java.lang.String priceTxt = null;
        java.lang.String printResultPrintName = null;
        java.lang.String printResultPrintAddress = null;
        java.lang.String paperSizeName = null;
        java.lang.String sideTxt = null;
        java.lang.String colorTxt = null;
        int balanceHintVisibility = 0;

        // Mask 0xd means the account, the result or a full refresh. A null entity is read as 0, so
        // the later comparison always has two numbers.
        if ((dirtyFlags & 0xdL) != 0) {
            long accountInfoAccountTotal = 0;
            int printResultPrintAmount = 0;
            if (accountInfo != null) {
                accountInfoAccountTotal = accountInfo.accountTotal;
            }
            if (printResult != null) {
                printResultPrintAmount = printResult.printAmount;
            }

            // Mask 0x9 covers the account or a full refresh. For example, a total of 120 yields
            // the prefix literal, then 120, then the suffix literal; a null account shows 0.
            if ((dirtyFlags & 0x9L) != 0) {
                    // read ("账户余额  (") + (accountInfo.accountTotal)
                    java.lang.String tvAccountBalanceAccountTotalPointsPayTxt = ("账户余额  (") + (accountInfoAccountTotal);
                    // read (("账户余额  (") + (accountInfo.accountTotal)) + (")米粒")
                    accountTotalPrintAmountPayTxt = (tvAccountBalanceAccountTotalPointsPayTxt) + (")米粒");
            }
            // Built from printResult.printAmount, not mPrintAmount. For example, 35 becomes "35粒",
            // and a null result gives "0粒".
            if ((dirtyFlags & 0xcL) != 0) {
                    priceTxt = (printResultPrintAmount) + ("粒");
            }

            // For example, a total of 120 against an amount of 150 is false, so the hint becomes
            // VISIBLE. A total of 200 is true, so the hint becomes INVISIBLE and still keeps its
            // space. With both entities null, 0 >= 0 hides the hint.
            boolean accountTotalGreaterThanOrEqualPrintAmount = (accountInfoAccountTotal >= printResultPrintAmount);
            if((dirtyFlags & 0xdL) != 0) {
                if(accountTotalGreaterThanOrEqualPrintAmount) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read (accountTotalGreaterThanOrEqualPrintAmount) ? (View.INVISIBLE) : (View.VISIBLE)
            balanceHintVisibility = ((accountTotalGreaterThanOrEqualPrintAmount) ? (View.INVISIBLE) : (View.VISIBLE));

            // Runs only for mask 0xc. With a null result, the name and address stay null, and the
            // numeric fields keep their 0 defaults.
            if ((dirtyFlags & 0xcL) != 0) {
                    int printResultPrintSize = 0;
                    int printResultPrintPages = 0;
                    int printResultPrintColor = 0;
                    int printResultPrintSide = 0;
                    int printResultPrintCopies = 0;
                    if (printResult != null) {
                        printResultPrintSide = printResult.printSide;
                        printResultPrintColor = printResult.printColor;
                        printResultPrintSize = printResult.printSize;
                        printResultPrintName = printResult.printName;
                        printResultPrintCopies = printResult.printCopies;
                        printResultPrintPages = printResult.printPages;
                        printResultPrintAddress = printResult.printAddress;
                    }
                    // read printResult.printSide == 0
                    boolean printResultPrintSideEq0 = (printResultPrintSide) == (0);
                    // read printResult.printColor == 0
                    boolean printResultPrintColorEq0 = (printResultPrintColor) == (0);
                    // read PaperSize.getPaperSizeName(printResult.printSize)
                    paperSizeName = PaperSize.getPaperSizeName(printResultPrintSize);
                    // read String.valueOf(printResult.printCopies)
                    stringValueOfPrintResultPrintCopies = java.lang.String.valueOf(printResultPrintCopies);
                    // read String.valueOf(printResult.printPages)
                    pagesPrefixStringValueOfPrintResultPrintPages = java.lang.String.valueOf(printResultPrintPages);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(printResultPrintSideEq0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(printResultPrintColorEq0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read (printResult.printSide == 0) ? ("单面") : ("双面")
                    sideTxt = ((printResultPrintSideEq0) ? ("单面") : ("双面"));
                    // read (printResult.printColor == 0) ? ("黑白") : ("彩色")
                    colorTxt = ((printResultPrintColorEq0) ? ("黑白") : ("彩色"));
            }
        }
        // Mask 0xa covers the print amount or a full refresh. For example, 30 becomes "30"
        // followed by the suffix literal.
        if ((dirtyFlags & 0xaL) != 0) {
                integerToStringTvPrintAmountTvPrintAmount = java.lang.Integer.toString(printAmount);
                integerToStringTvPrintAmountTvPrintAmount = (integerToStringTvPrintAmountTvPrintAmount) + ("粒");
        }

        // Each write reuses the mask of the block that computed its value. Without that, a view
        // whose value was not rebuilt this pass would be overwritten with a null local.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrintAmount, integerToStringTvPrintAmountTvPrintAmount);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountBalance, accountTotalPrintAmountPayTxt);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvColor, colorTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPages, pagesPrefixStringValueOfPrintResultPrintPages);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrintName, printResultPrintName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, paperSizeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopies, stringValueOfPrintResultPrintCopies);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceLabel, priceTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSide, sideTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, printResultPrintAddress);
        }
        // Applied whenever either entity changes, because the visibility depends on both the
        // account total and the print amount.
        if ((dirtyFlags & 0xdL) != 0) {
            this.tvBalanceHint.setVisibility(balanceHintVisibility);
        }
    }
}

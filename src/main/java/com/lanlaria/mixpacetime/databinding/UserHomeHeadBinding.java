/*
 * Binds a profile header object, MTUserHomeHeadVO, to a header layout. Nickname and description go
 * to text views, and the edit icon, add icon and age text are shown or hidden depending on whether
 * the profile is the viewer's own. The banner, face image and label RecyclerView are found by id
 * and exposed as fields with no bound data. setHeadVO, or setVariable with id 3, stores the object
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings consumes either bit and
 * updates the five bound views in one pass.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTUserHomeHeadVO;

public class UserHomeHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the three views found by id to slots 6, 7 and 8, after the tagged views at 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private MTUserHomeHeadVO userHomeHead;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final RecyclerView labelList;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv_face, 7);
        sViewsWithIds.put(R.id.rvLabel, 8);
    }

    public UserHomeHeadBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: index 0 is the root, 1 to 5 are the tagged views, and 6 to 8 are the
        // id-mapped banner, face image and label list.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[6];
        this.editIcon = (ImageView) bindings[4];
        this.editIcon.setTag(null);
        this.addIcon = (ImageView) bindings[2];
        this.addIcon.setTag(null);
        this.faceImage = (ImageView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The id-mapped banner, face image and label list keep their tags; only tagged views and
        // the root are cleared.
        this.rootLayout.setTag(null);
        this.labelList = (RecyclerView) bindings[8];
        this.ageText = (TextView) bindings[3];
        this.ageText.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.descText = (TextView) bindings[5];
        this.descText.setTag(null);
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
            setHeadVO((MTUserHomeHeadVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeadVO(@Nullable final MTUserHomeHeadVO HeadVO) {
        this.userHomeHead = HeadVO;
        synchronized (this) {
            // The OR keeps a pending 0x2 from construction, so a header set right away is drawn in
            // the same pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean headVOIsSelfAccountFlag1 = false;
        java.lang.String headVOGetDesc1 = null;
        java.lang.String headVONickname = null;
        int headVOIsSelfAccountFlag11 = 0;

        MTUserHomeHeadVO headVO = userHomeHead;

        if ((dirtyFlags & 0x3L) != 0) {


            // Only an is_self value of exactly 1 counts as the own profile. A value of 0, any
            // other number, or a null headVO leaves the flag false.
            if (headVO != null) {
                // read headVO.desc_1
                headVOGetDesc1 = headVO.getDesc_1();
                // read headVO.nickname
                headVONickname = headVO.getNickname();
                // read headVO.is_self
                headVOIsSelfAccountFlag1 = headVO.is_self() == 1;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (headVOIsSelfAccountFlag1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // own profile shows the edit controls, others hide them
            headVOIsSelfAccountFlag11 = (headVOIsSelfAccountFlag1) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: is_self 1 gives VISIBLE for all three views. is_self 0 gives GONE, so
            // the age text disappears along with both icons and none of them takes layout space.
            this.editIcon.setVisibility(headVOIsSelfAccountFlag11);
            this.addIcon.setVisibility(headVOIsSelfAccountFlag11);
            this.ageText.setVisibility(headVOIsSelfAccountFlag11);
            // Text is set whatever the visibility result; with a null headVO, both strings are
            // passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, headVONickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, headVOGetDesc1);
        }
    }
}

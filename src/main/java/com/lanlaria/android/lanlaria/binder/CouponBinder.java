/*
 * Renders coupon rows in a multitype list. When a row's sub-click fires, it fetches that coupon's
 * detail and shows it in a modal dialog. onCreateViewHolder delegates to inflateHolder, which
 * inflates a data-bound layout so that bindCoupon can later recover the generated binding from the
 * holder's root view. The fragment passed at construction is the shared state: it supplies the
 * account id for the request, the loading indicator, the fragment manager and the context for the
 * dialog. The detail request runs through RxSchedulers, and its success path feeds
 * showCouponDialog, which fills the dialog's views from the detail entity.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.CouponViewBinding;
import com.lanlaria.android.lanlaria.fragment.CouponListFragment;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.ordercenter.entity.CouponDetailEntity;
import com.lanlaria.ordercenter.entity.CouponEntity;
import com.lanlaria.ordercenter.entity.SceneType;
import com.timmy.tdialog.TDialog;

import me.drakeet.multitype.ItemViewBinder;

public class CouponBinder extends ItemViewBinder<CouponEntity, CouponBinder.CouponHolder> {

  /**
   * Owning fragment, read for the account id, the loading indicator, the fragment manager and the
   * context, and held for as long as this binder exists.
   */
  private CouponListFragment fragment;

  public CouponBinder(CouponListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @NonNull
  protected CouponHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected CouponHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // DataBindingUtil.inflate is used instead of a plain inflate so that the root view carries its
    // binding, which bindCoupon later fetches with getBinding.
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_coupon_view_binder, parent, false);
    return new CouponHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull CouponHolder holder, @NonNull CouponEntity item) {
    bindCoupon(holder, item);
  }

  protected void bindCoupon(@NonNull CouponHolder holder, @NonNull CouponEntity item) {
    // getBinding finds a binding here only because the holder's root was inflated through
    // DataBindingUtil in inflateHolder.
    CouponViewBinding binding = DataBindingUtil.getBinding(holder.itemView);

    if (item == null) {
      return;
    }
    // The listener is replaced on every bind and captures the current item, so a recycled holder
    // requests the detail of the coupon it shows now, not an earlier one.
    binding.cvCoupon.setOnCVSubClickListener(() -> {
      // Loading is shown before subscribing and dismissed in both onSuccess and onFailure, so
      // either outcome the observer reports clears the indicator.
      fragment.showLoading();
      BaseRepository.getInstance()
          .accountCouponDetail(fragment.accountId, item.getId())
          .compose(RxSchedulers.applySchedulers())
          .subscribe(new HttpObserver<BaseEntity<CouponDetailEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<CouponDetailEntity> entity) {
              fragment.dismissLoading();
              // getData may be null, in which case showCouponDialog returns without showing
              // anything.
              showCouponDialog(entity.getData());
            }

            @Override
            protected void onFailure(String msg) {
              fragment.dismissLoading();
            }
          });
    });

    binding.cvCoupon.setCouponEntity(item);
  }

  private void showCouponDialog(CouponDetailEntity item) {
    if (item == null) {
      return;
    }
    // The dialog ignores taps outside it but can still be closed with back, because setCancelable
    // is true. It spans 80% of the screen width and dims the background by 0.6.
    new TDialog.Builder(fragment.getFragmentManager())
        .setLayoutRes(R.layout.dialog_coupon_coffee)
        .setCancelableOutside(false)
        .setCancelable(true)
        .setScreenWidthAspect(fragment.getContext(), 0.8f)
        .setDimAmount(0.6f)
        .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) holder -> {
          TextView tvName = holder.getView(R.id.tv_name);
          TextView tvRemark = holder.getView(R.id.tv_remark);
          TextView tvTime = holder.getView(R.id.tv_time);
          TextView tvPrice = holder.getView(R.id.tv_price);
          TextView tvPriceUnit = holder.getView(R.id.tv_price_unit);
          TextView tvResidue = holder.getView(R.id.tv_residue);
          ImageView qrCodeView = holder.getView(R.id.iv_qr);
          ImageView icon = holder.getView(R.id.iv_icon);

          // Scene codes are compared against each SceneType's type value in order. A scene that
          // matches none of the four falls through to the default icon.
          if (item.getScene() == SceneType.PRINT.getType()) {
            icon.setBackgroundResource(R.drawable.coupon_icon_print_1);
          } else if (item.getScene() == SceneType.MEETING.getType()) {
            icon.setBackgroundResource(R.drawable.coupon_icon_meeting_1);
          } else if (item.getScene() == SceneType.ACTIVITY.getType()) {
            icon.setBackgroundResource(R.drawable.coupon_icon_course_1);
          } else if (item.getScene() == SceneType.COFFEE.getType()) {
            icon.setBackgroundResource(R.drawable.coupon_icon_coffee_1);
          } else {
            icon.setBackgroundResource(R.drawable.coupon_icon_default_1);
          }

          tvName.setText(item.getCoupon_name());
          // Joins the coupon type name and the scene name with a middle dot, for example a type
          // "Voucher" and a scene "Coffee" give "Voucher·Coffee".
          tvRemark.setText(String.format("%s·%s", item.getCoupon_type_name(), item.getScene_name()));
          tvTime.setText(item.getEnd_time_str());

          tvPrice.setText(item.getInit_limit());
          tvPriceUnit.setText(item.getLimit_unit());
          tvResidue.setText(item.getLimit_str());
          // bitmap stays null when the code is absent or when Base64.decode rejects it.
          // decodeByteArray also yields null for bytes that are not an image. In all three cases
          // setImageBitmap(null) clears the QR view.
          Bitmap bitmap = null;
          String qrCode = item.getBase64_qr_code();
          if (qrCode != null) {
            try {
              byte[] bytes = Base64.decode(qrCode, Base64.DEFAULT);
              bitmap =
                  BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
              bitmap = null;
            }
          }
          qrCodeView.setImageBitmap(bitmap);
        })
        .addOnClickListener(new int[]{R.id.iv_close})
        .setOnViewClickListener((viewHolder, view, tDialog) -> {
              // Only iv_close was registered through addOnClickListener, so this callback fires
              // just for the close icon and dismisses the dialog.
              tDialog.dismiss();
            }

        )
        .create()
        .show();
  }

  /**
   * Bare holder; all view access goes through the binding attached to itemView.
   */
  class CouponHolder extends RecyclerView.ViewHolder {

    public CouponHolder(View itemView) {
      super(itemView);
    }
  }

}

/*
 * Binds the header of the face-open-door screen. When the device supports face opening it shows
 * the consent content, otherwise a description text. The title link and the confirm button post
 * EventBus messages, so whichever subscriber receives the camera and protocol events decides what
 * happens. The confirm button is gated by the agreement check box through FaceHeaderCheckListener,
 * which calls back into setConfirmEnabled.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.FaceOpenDoorActivity;
import com.lanlaria.android.lanlaria.databinding.ConfirmDialogBinding;
import com.lanlaria.android.lanlaria.entity.FaceHeaderEntity;
import com.lanlaria.eventbus.EventMessage;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 设备开门协议同意信息
 */
public class FaceHeaderBinder extends ItemViewBinder<FaceHeaderEntity, FaceHeaderBinder.FaceHeaderHolder> {

  private FaceOpenDoorActivity activity;

  public FaceHeaderBinder(FaceOpenDoorActivity activity) {
    this.activity = activity;
  }

  @Override
  @NonNull
  protected FaceHeaderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected FaceHeaderHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_binder_face_header_item, parent, false);
    return new FaceHeaderHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull FaceHeaderHolder holder, @NonNull FaceHeaderEntity item) {
    bindHeader(holder, item);
  }

  protected void bindHeader(@NonNull FaceHeaderHolder holder, @NonNull FaceHeaderEntity item) {
    ConfirmDialogBinding binding = DataBindingUtil.getBinding(holder.itemView);

    // Exactly one of the two views is visible for either flag value, so a recycled holder never
    // shows both.
    if (item.isSupportFaceOpen) {
      binding.contentLayout.setVisibility(View.VISIBLE);
      binding.descriptionText.setVisibility(View.GONE);
    } else {
      binding.contentLayout.setVisibility(View.GONE);
      binding.descriptionText.setVisibility(View.VISIBLE);
    }

    // Html.fromHtml turns the string into styled text: the first word gets a color span and the
    // rest is underlined, so it reads as a link to the agreement.
    binding.titleText.setText(Html.fromHtml("<font color='#D6B781'>同意</font><u>示例人脸开门信息采集协议</u>"));
    // throttleFirst passes the first click and drops further clicks for 400 ms, so a quick double
    // tap posts CameraEvent once.
    RxView.clicks(binding.confirmButton).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
      EventBus.getDefault().post(new EventMessage(EventMessage.EventType.CameraEvent));
    });
    RxView.clicks(binding.titleText).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
      EventBus.getDefault().post(new EventMessage(EventMessage.EventType.FaceOpenProtocol));
    });

    // The listener captures this row's binding, so toggling this box enables or disables this
    // row's confirm button.
    binding.checkBox.setOnCheckedChangeListener(new FaceHeaderCheckListener(binding));
  }

  /**
   * The confirm button becomes enabled exactly when the box is checked.
   */
  static final void setConfirmEnabled(ConfirmDialogBinding binding, CompoundButton v, boolean isChecked) {
    binding.confirmButton.setEnabled(isChecked);
  }

  class FaceHeaderHolder extends RecyclerView.ViewHolder {

    public FaceHeaderHolder(View itemView) {
      super(itemView);
    }
  }
}

/*
 * Forwards check-box changes from the face header row. Each change is first reported to VdsAgent,
 * then passed to FaceHeaderBinder.setConfirmEnabled with the binding captured at construction, so
 * the confirm button follows the box's checked state.
 */
package com.lanlaria.android.lanlaria.binder;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.databinding.ConfirmDialogBinding;

final class FaceHeaderCheckListener implements
    CompoundButton.OnCheckedChangeListener {
  private final ConfirmDialogBinding binding;


  FaceHeaderCheckListener(ConfirmDialogBinding binding) {
    this.binding = binding;
  }

  @Override
  @Instrumented
  public void onCheckedChanged(CompoundButton v, boolean isChecked) {
    VdsAgent.onCheckedChanged(this, v, isChecked);
    FaceHeaderBinder.setConfirmEnabled(binding, v, isChecked);
  }
}

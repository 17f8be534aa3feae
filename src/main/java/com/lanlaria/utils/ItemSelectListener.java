package com.lanlaria.utils;

/**
 * A row of a list dialog is chosen (by position); onDismiss runs whenever the dialog closes.
 */
public interface ItemSelectListener {
  void onItemSelected(int position);

  default void onDismiss() {
  }

  default void onCancel() {
  }
}

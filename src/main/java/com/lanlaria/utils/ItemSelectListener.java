package com.lanlaria.utils;

/**
 * Progress is reported as an int percent; onFinished is a separate completion callback.
 */
public interface ItemSelectListener {
  void onProgress(int percent);

  void onFinished();
}

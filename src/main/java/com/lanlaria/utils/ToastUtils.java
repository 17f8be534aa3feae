/*
 * Shows toasts through DToast in two styles. Status toasts inflate a custom layout on every call,
 * with text at half the screen width and a success or fail icon. Text toasts set tv_content on
 * DToast's own view and centre it 30 px down. The many show overloads only forward to
 * showStatusToast or showTextToast.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.common.AppConfig;

public class ToastUtils {
  // 自定义toast
  private static View toastView;
  private static TextView tipsView;
  private static ImageView statusView;

  private static void inflateToastView(Context context) {
    // The text width is half of AppConfig.screenWidth, so that value must be set before the first
    // status toast.
    LinearLayout.LayoutParams llp =
        new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.5),
            LinearLayout.LayoutParams.WRAP_CONTENT);

    // Inflated with the application context, so the view holds no reference to an Activity.
    toastView =
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_genaral, null);
    tipsView = toastView.findViewById(R.id.tvTips);
    tipsView.setLayoutParams(llp);
    statusView = toastView.findViewById(R.id.ivStatus);
  }

  public static void showStatusToast(String toastInfo, Context context, boolean status,
      int duration) {

    if (context == null) {
      return;
    }
    if (toastInfo == null) {
      return;
    }
    // 0 and 1 are read as short and long codes (1000 and 2000 ms); any other value is passed on as
    // a duration.
    if (duration == 0) {
      duration = 1000;
    } else if (duration == 1) {
      duration = 2000;
    }
    inflateToastView(context);
    tipsView.setText(toastInfo);
    if (status) {
      statusView.setImageResource(R.drawable.success);
    } else {
      statusView.setImageResource(R.drawable.fail);
    }

    DToast.make(context).setView(toastView).setGravity(Gravity.CENTER, 0, 0).setDuration(duration).show();
  }

  public static void show(Context context, String toastInfo) {
    showTextToast(context, toastInfo);
  }

  public static void show(String toastInfo) {
    showTextToast(toastInfo);
  }

  public static void show(String toastInfo, Context context, boolean status, int duration) {
    showStatusToast(toastInfo, context, status, duration);
  }

  public static void showToast(String toastInfo, Context context, boolean status, int duration) {
    showStatusToast(toastInfo, context, status, duration);
  }

  public static void showResult(String toastInfo, Context context, boolean status, int duration) {
    showStatusToast(toastInfo, context, status, duration);
  }

  public static void showFreeToast(String toastInfo, Context context, boolean status, int duration) {
    showStatusToast(toastInfo, context, status, duration);
  }

  public static void showToast(String toastInfo) {
    showTextToast(toastInfo);
  }

  public static void showInContext(String toastInfo, Context context, boolean status, int duration) {
    showStatusToast(toastInfo, context, status, duration);
  }

  public static void showMessage(String toastInfo) {
    showTextToast(toastInfo);
  }

  public static void cancelToast() {
    DToast.cancel();
  }

  /**
   * 简单的文字展示，用统一的样式
   */
  public static void showTextToast(String toastInfo) {
    if (toastInfo == null) {
      return;
    }

    // Uses the application context, so this overload works without an Activity.
    IToast toast = DToast.make(LanlariaApplication.appContext);
    // A view without tv_content shows without the message text.
    TextView textView = (TextView) toast.getView().findViewById(R.id.tv_content);
    if (textView != null) {
      textView.setText(toastInfo);
    }

    toast.setGravity(Gravity.CENTER, 0, (int) (15 * 2)).show();
  }

  /**
   * 简单的文字展示，用统一的样式
   */
  public static void showTextToast(Context context, String toastInfo) {
    if (toastInfo == null) {
      return;
    }

    IToast toast = DToast.make(context);
    TextView textView = (TextView) toast.getView().findViewById(R.id.tv_content);
    if (textView != null) {
      textView.setText(toastInfo);
    }

    toast.setGravity(Gravity.CENTER, 0, (int) (15 * 2)).show();
  }

  public static void showConnectFail(Context context) {
    show(context, "网络连接失败");
  }

  public static void showNoMore(Context context) {
    show(context, "没有更多了");
  }
}

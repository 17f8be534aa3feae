package norrira.com.cn.deling.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog of one layout, built with its size (dimension resources), theme and whether a touch
 * outside closes it.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        setContentView(view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = builder.context.getResources().getDimensionPixelSize(builder.widthRes);
            params.height = builder.context.getResources().getDimensionPixelSize(builder.heightRes);
            window.setAttributes(params);
        }
    }

    public static final class Builder {
        private final Context context;
        private boolean cancelTouchout;
        private int layoutRes;
        private int widthRes;
        private int heightRes;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cancelTouchout(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }

        public Builder view(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            this.widthRes = dimenRes;
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            this.heightRes = dimenRes;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}

/*
 * Builds a Dialog whose style, content layout, outside-touch cancelling and window size all come
 * from a fluent Builder. The Builder collects these values, and build() passes them to the private
 * constructor, which applies them in order.
 */
package norrira.com.cn.deling.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 德令模块的自定义对话框：布局、宽高和样式由 Builder 给出
 */
public class CustomDialog extends Dialog {

    /**
     * The style must reach the super constructor because the theme is fixed when the Dialog is
     * created. The window size is written only after the content view is set. If widthDimenRes or
     * heightDimenRes was never called, that size stays 0.
     */
    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        setContentView(builder.layoutId);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        // getWindow() can return null, so the sizing step is skipped in that case and the dialog
        // keeps its default window size.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = builder.width;
            params.height = builder.height;
            window.setAttributes(params);
        }
    }

    public static final class Builder {
        private final Context context;
        private boolean cancelTouchout;
        private int layoutId;
        private int width;
        private int height;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cancelTouchout(boolean value) {
            cancelTouchout = value;
            return this;
        }

        public Builder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            // Resolves the dimension resource to whole pixels at once. For example, 300.7px
            // becomes 300.
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /**
         * Every call returns a new dialog built from the Builder's current values, so one Builder
         * can produce several dialogs.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}

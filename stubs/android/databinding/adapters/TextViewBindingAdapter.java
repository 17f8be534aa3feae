/* Stand-in for data binding runtime's TextViewBindingAdapter (not served): android:text for the
   generated bindings, leaving the view alone when the text is unchanged (keeps cursor/selection). */
package android.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text == null ? "" : text, old)) {
            return;
        }
        view.setText(text);
    }
}

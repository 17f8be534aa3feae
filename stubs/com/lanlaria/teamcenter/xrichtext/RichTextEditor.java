/* Stand-in for the app's copy of the XRichText editor (package com.lanlaria.teamcenter.xrichtext, not in the
   tree and not served): a vertical run of text fields and pictures, the members EditServiceActivity calls.
   contentList gives the entries in order ("text" with its words, "image" with its path and height/width
   scale; empty text fields are left out); the words of all fields together are held to setRtMaxChat. */
package com.lanlaria.teamcenter.xrichtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.lanlaria.base.entity.team.TeamServiceEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private final EditText firstTextView;
    private EditText lastFocusEdit;
    private int rtMaxChat = Integer.MAX_VALUE;
    private ChatChangeListener chatChangeListener;
    /** Each picture view's entry (Glide keeps the views' own tags). */
    private final Map<View, TeamServiceEntity> images = new HashMap<>();
    /** The last picture insertion (its size is read off the main thread). */
    public Disposable disposable;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstTextView = createEditText("");
        allLayout.addView(firstTextView);
        lastFocusEdit = firstTextView;
    }

    public EditText getFirstTextView() {
        return firstTextView;
    }

    /** The index after the last entry. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void setRtMaxChat(int max) {
        rtMaxChat = max;
    }

    public void setChatChangeListener(ChatChangeListener listener) {
        chatChangeListener = listener;
    }

    public void insertText(int index, String text) {
        allLayout.addView(createEditText(text), index);
    }

    public void addImageAtIndex(int index, String path) {
        addImageAtIndex(index, path, 0f);
    }

    private void addImageAtIndex(int index, String path, float scale) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        images.put(image, new TeamServiceEntity("image", path, scale));
        Glide.with(getContext()).load(path.startsWith("http") ? path : new File(path)).into(image);
        allLayout.addView(image, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Puts a picture after the text field last typed in, with a text field after it to go on writing. */
    public void insertImage(String path) {
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        disposable = Observable.fromCallable(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            return o.outWidth > 0 ? (float) o.outHeight / o.outWidth : 0f;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(scale -> {
            addImageAtIndex(index, path, scale);
            if (!(allLayout.getChildAt(index + 1) instanceof EditText)) insertText(index + 1, "");
        });
    }

    public List<TeamServiceEntity> getContentList() {
        List<TeamServiceEntity> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View v = allLayout.getChildAt(i);
            if (v instanceof EditText) {
                String text = ((EditText) v).getText().toString();
                if (!text.isEmpty()) list.add(new TeamServiceEntity("text", text, 0f));
            } else {
                TeamServiceEntity e = images.get(v);
                list.add(new TeamServiceEntity(e.getType(), e.getContent(), e.getScale()));
            }
        }
        return list;
    }

    private int count() {
        int n = 0;
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (allLayout.getChildAt(i) instanceof EditText) n += ((EditText) allLayout.getChildAt(i)).length();
        }
        return n;
    }

    private EditText createEditText(String text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(text);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int over = count() - rtMaxChat;
                if (over > 0) {
                    s.delete(Math.max(0, s.length() - over), s.length());
                    return;
                }
                if (chatChangeListener != null) chatChangeListener.onCountChanged(count());
            }
        });
        return edit;
    }
}

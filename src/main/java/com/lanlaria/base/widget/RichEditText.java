/*
 * An EditText for text that holds tags of the form <img src="..."/>, where each tag is drawn as an
 * image scaled to the content width while its markup stays in the text. setRichText loads the
 * markup, marks each tag with a span and starts a Glide load for its URL. When a load finishes,
 * the marker gives the tag's current offsets, and the tag is replaced by the same markup carrying
 * an ImageSpan of the loaded bitmap, or of a default picture on failure. Long press, selection and
 * the selection menu are turned off.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lanlaria.android.lanlaria.base.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichEditText extends EditText {
    private Context context;
    /**
     * Set by setRichText and used by the load callbacks; insertImageFromUrl takes getText() if it
     * is still null.
     */
    private Editable cachedText;//正在编辑的文本内容

    public RichEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initEditor();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEditor();
    }

    public RichEditText(Context context) {
        super(context);
        this.context = context;
        initEditor();
    }

    public void initEditor(){
        try {
            //屏蔽长按事件
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no default long-press handling
                    // runs.
                    return true;
                }
            });
            //不能长按选中
            setLongClickable(false);
            //不能被选中
            setTextIsSelectable(false);
            //不显示任何上下文导航菜单
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false here stops the selection action mode from starting, so no
                    // cut or copy menu appears.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入图片
     * @param bm
     * @param imageUrl
     */
    public void insertImage(final Bitmap bm, String imageUrl, int start, int end) {
        Log.i("imgpath",imageUrl);

        // The replacement keeps the full tag text, so getRichText still returns the markup; only
        // its display changes.
        String tagUrl = "<img src=\"" + imageUrl + "\"/>";
        SpannableString ss = new SpannableString(tagUrl);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int imageOriginWidth = bm.getWidth();
        int imageOriginHeight = bm.getHeight();
        // The content width leaves out the padding, and the height keeps the aspect ratio. A view
        // 1000 wide with 20 padding on each side gives 960, so a 480 by 240 bitmap gets rate 2 and
        // height 480.
        int screenWidth = getWidth()-(paddingLeft+paddingRight);
        float rate = (float)screenWidth/imageOriginWidth;
        int imageActhualHeight = (int)(rate*imageOriginHeight);

        //按控件宽度缩放图片，用图片替换占位标签
        Bitmap newBitmap = scaleBitmap(bm, screenWidth, imageActhualHeight);
        ImageSpan span = new ImageSpan(this.context,newBitmap);
        // The span covers the whole tag, so its characters are drawn as one image.
        ss.setSpan(span, 0, tagUrl.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable text = getText();

        // Deleting and then inserting at start replaces the range start to end with the new tag;
        // callers pass the range of the old tag.
        text.delete(start, end);// 移除占位符

        text.insert(start, ss);

    }

    /**
     * 插入默认占位图片
     * @param imageUrl
     */
    public void insertImageFromUrl(String imageUrl, int start, int end) {
        Log.i("imgpath",imageUrl);

        String tagUrl = "<img src=\"" + imageUrl + "\"/>";
        SpannableString ss = new SpannableString(tagUrl);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.default_1_1);//默认占位图

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int imageOriginWidth = bm.getWidth();
        int imageOriginHeight = bm.getHeight();
        int screenWidth = getWidth()-(paddingLeft+paddingRight);
        float rate = (float)screenWidth/imageOriginWidth;
        int imageActhualHeight = (int)(rate*imageOriginHeight);
        Bitmap newBitmap = scaleBitmap(bm, screenWidth, imageActhualHeight);
        ImageSpan span = new ImageSpan(this.context,newBitmap);
        ss.setSpan(span, 0, tagUrl.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (cachedText == null) {
            cachedText = this.getText();
        }
        cachedText.delete(start, end);// 移除占位符

        cachedText.insert(start, ss);


    }

    /**
     * 根据给定的宽和高进行拉伸，宽为0时保持原尺寸
     *
     * @param origin    原图
     * @param newWidth  新图的宽
     * @param newHeight 新图的高
     * @return new Bitmap
     */
    private Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        // A zero width keeps the original size: a view with no padding that has not been laid out
        // gives width 0, rate 0 and height 0, and this branch then leaves the bitmap at its size.
        if (newWidth == 0) {
            newWidth = width;
            newHeight = height;
        }
        float scaleWidht = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        return newBM;
    }

    public void setRichText(String richText) {
        // The view is emptied and its Editable is taken as cachedText, so the markup and the
        // marker spans are built in the text the callbacks use.
        this.setText("");
        cachedText = getText();
        cachedText.append(richText);
        // 找出图片标签，逐个异步加载图片替换
        Pattern pattern = Pattern.compile("<img src=\"([/\\w\\W/\\/.]*?)\"\\s*/>");
        Matcher matcher = pattern.matcher(richText);
        while (matcher.find()) {
            final String url = matcher.group(1);
            final String htmlStr = matcher.group();
            // indexOf gives the first place where this exact tag text appears in the markup.
            final int start = richText.indexOf(htmlStr);
            final int end = start + htmlStr.length();
            // Marks the tag so its current offsets can be read when the load completes.
            final Object marker = new Object();
            cachedText.setSpan(marker, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Results arrive through this Target, which finds the tag by its marker rather than by
            // the offsets computed above, since earlier replacements may have shifted them.
            Glide.with(this.context).asBitmap().load(url).into(new Target<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    int s = cachedText.getSpanStart(marker);
                    int e = cachedText.getSpanEnd(marker);
                    // getSpanStart returns -1 when the marker is not in cachedText, for example
                    // after a later setRichText replaced it; the result is then dropped.
                    if (s < 0) {
                        return;
                    }
                    cachedText.removeSpan(marker);
                    // On failure the tag is shown with the default picture instead.
                    insertImageFromUrl(url, s, e);
                }

                @Override
                public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                    int s = cachedText.getSpanStart(marker);
                    int e = cachedText.getSpanEnd(marker);
                    if (s < 0) {
                        return;
                    }
                    cachedText.removeSpan(marker);
                    insertImage(resource, url, s, e);
                }

                @Override
                public Request getRequest() {
                    return null;
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                }

                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Reporting SIZE_ORIGINAL asks Glide for the bitmap at full size; scaling to
                    // the view width happens in insertImage.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                @Override
                public void setRequest(Request request) {
                }

                @Override
                public void removeCallback(SizeReadyCallback cb) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onDestroy() {
                }
            });

        }
        // The built text is shown, and cachedText is read again afterwards so the callbacks edit
        // the text the view now holds.
        this.setText(cachedText);
        cachedText = getText();
    }

    public String getRichText(){
        // Only the characters are returned, so image spans drop away and the tags remain.
        return this.getText().toString();
    }
}

// Stand-in for the Megvii ID-card SDK's scan frame (not in the tree): the card outline over the preview, with
// the scan line, and the card's position as fractions of the view.
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardGuide extends View {
    private final RectF position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IDCardAttr.IDCardSide cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
    private boolean drawLine = true;
    private boolean drawImage = true;
    private float lineRatio;

    public IDCardGuide(Context context, AttributeSet attrs) {
        this(context, attrs, new RectF(0.1f, 0.2f, 0.9f, 0.6f));
    }

    /** A guide with the card at this position (fractions of the view). */
    protected IDCardGuide(Context context, AttributeSet attrs, RectF position) {
        super(context, attrs);
        this.position = position;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#7FB3F5"));
    }

    public void setCardSide(IDCardAttr.IDCardSide side) {
        cardSide = side;
        invalidate();
    }

    public IDCardAttr.IDCardSide getCardSide() {
        return cardSide;
    }

    public RectF getPosition() {
        return position;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
        invalidate();
    }

    public void setDrawImage(boolean drawImage) {
        this.drawImage = drawImage;
        invalidate();
    }

    public void setLineRatio(float ratio) {
        lineRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF card = new RectF(position.left * w, position.top * h, position.right * w, position.bottom * h);
        if (drawImage) canvas.drawRect(card, paint);
        if (drawLine) {
            float y = card.top + card.height() * lineRatio;
            canvas.drawLine(card.left, y, card.right, y, paint);
        }
    }
}

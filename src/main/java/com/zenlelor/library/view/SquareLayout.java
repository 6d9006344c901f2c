package com.zenlelor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.res.StyleableIds;

public class SquareLayout extends RelativeLayout {
    private float aspectRatio = 1.0f;

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SquareLayout);
        this.aspectRatio = a.getFloat(StyleableIds.SquareLayout_aspectRatio, 1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent's spec. Children are measured with that exact width and a
        // height of width times aspectRatio, e.g. 300 wide at 0.5 gives 150.
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = this.getMeasuredWidth();
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) (childWidthSize * this.aspectRatio), MeasureSpec.EXACTLY));
    }
}

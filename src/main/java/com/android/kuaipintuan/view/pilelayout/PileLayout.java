/*
 * Lays its children out left to right at the top padding, each starting two thirds of the previous
 * child's measured width after that child's start, so neighbours overlap by a third. onMeasure and
 * onLayout walk the children in the same order with the same step, so the measured width matches
 * where onLayout places the last child.
 */
package com.android.kuaipintuan.view.pilelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Its children in a row, each one laid a third over the one before (a pile of avatars).
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int left = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (i > 0) {
                left += step(getChildAt(i - 1));
            }
            // Width is the last child's right edge, not a sum: children 60 wide give 60, 100 and
            // 140 for one, two and three children.
            width = left + child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 0) {
                left += step(getChildAt(i - 1));
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    private int step(View child) {
        // Integer division rounds down: a 50-wide child gives a step of 33.
        return child.getMeasuredWidth() * 2 / 3;
    }
}

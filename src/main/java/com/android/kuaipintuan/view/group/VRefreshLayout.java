/*
 * The header is a TextView added as the first child and parked one header height above the top.
 * offset, the pull distance in pixels, moves both the header and the content through moveTo.
 * onInterceptTouchEvent takes the gesture from the child once the finger has moved down past the
 * touch slop while the child is at its top. onTouchEvent then turns the finger's travel into
 * offset and decides on release whether to refresh. animateTo eases offset to headerHeight while
 * refreshing, and back to 0 otherwise.
 */
package com.android.kuaipintuan.view.group;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh around one scrolling child (given in the layout): pulling down while the child is
 * at its top brings a header down; released once the pull reached the header's height times the
 * ratio set, it stays, shows "正在刷新" and tells the listeners; refreshComplete puts it away.
 */
public class VRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** The pull moves the content by half the finger's way. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Listeners are called in the order they were added, each once per completed pull.
     */
    private final List<OnRefreshListener> listeners = new ArrayList<>();
    private final TextView header;
    /**
     * 56dp converted to pixels, e.g. 168 px at a density of 3.
     */
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private int autoRefreshDuration = 300;
    private float ratioOfHeaderHeightToReach = 1.0f;
    /**
     * 0 at rest, headerHeight while refreshing, and anything from 0 upward while pulling.
     */
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean refreshing;
    private ValueAnimator animator;

    public VRefreshLayout(Context context) {
        this(context, null);
    }

    public VRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.DKGRAY);
        header.setText("下拉刷新");
        // header is assigned before addView, so onViewAdded can tell it apart from the content.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        // With offset 0, the header sits at -headerHeight, just above the visible area.
        moveTo(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every other child becomes the content, and the last one added wins, so the layout is
        // meant to hold a single child.
        if (child != header) {
            content = child;
        }
    }

    /** How long (ms) the header takes to move to its place or away. */
    public void setAutoRefreshDuration(int duration) {
        autoRefreshDuration = duration;
    }

    /** How far, in header heights, the pull must reach to refresh on release. */
    public void setRatioOfHeaderHeightToReach(float ratio) {
        ratioOfHeaderHeightToReach = ratio;
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        listeners.add(listener);
    }

    /** The refresh is done: the header goes away. */
    public void refreshComplete() {
        refreshing = false;
        animateTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY anchors the slop test for the whole gesture, and clearing dragging makes
                // each gesture start fresh.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // No new pull starts during a refresh or while the child can still scroll up, so
                // an ordinary scroll back to the top stays with the child.
                if (!refreshing && ev.getY() - downY > touchSlop && !canChildScrollUp()) {
                    dragging = true;
                    // Resetting lastY here keeps the slop distance out of the pull, so the header
                    // does not jump when dragging starts.
                    lastY = ev.getY();
                }
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claiming the down event lets this view receive the later moves when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    // During a refresh the moves are refused, and the header stays at
                    // headerHeight.
                    return false;
                }
                if (!dragging && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    // The pull is half the finger's travel, clamped at 0. With headerHeight 168 px
                    // and ratio 1.0, the finger must travel 336 px down before a release
                    // refreshes; pushing back up stops the content at its rest position.
                    moveTo(Math.max(0, offset + (ev.getY() - lastY) * DRAG_RATE));
                    lastY = ev.getY();
                    header.setText(offset >= reach() ? "释放刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= reach()) {
                        refreshing = true;
                        header.setText("正在刷新");
                        animateTo(headerHeight);
                        // Listeners are called from a copy, so one may add or remove listeners
                        // during onRefresh.
                        for (OnRefreshListener listener : new ArrayList<>(listeners)) {
                            listener.onRefresh();
                        }
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private float reach() {
        return headerHeight * ratioOfHeaderHeightToReach;
    }

    private boolean canChildScrollUp() {
        // canScrollVertically(-1) is true while the content is not at its top.
        return content != null && content.canScrollVertically(-1);
    }

    private void moveTo(float y) {
        offset = y;
        // At y 0 the header is one height above the top. At y headerHeight it sits at 0, directly
        // above the content, which has moved down by the same amount.
        header.setTranslationY(y - headerHeight);
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    private void animateTo(float y) {
        if (animator != null) {
            // Cancelling first keeps two animations from driving offset at once; the new one
            // starts from wherever offset is now.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, y);
        animator.setDuration(autoRefreshDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        // The text is reset when the return animation starts, not when it ends.
        if (y == 0) {
            header.setText("下拉刷新");
        }
    }
}

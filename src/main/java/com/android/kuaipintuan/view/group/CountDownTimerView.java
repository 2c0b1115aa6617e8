package com.android.kuaipintuan.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The time left until an end time, counting down each second: "剩余 HH:MM:SS", then "已结束".
 */
public class CountDownTimerView extends TextView {

    /** End time in seconds since 1970, as the backend sends it. */
    private long endSeconds;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long left = endSeconds - System.currentTimeMillis() / 1000;
            if (left > 0) {
                setText(String.format("剩余 %02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
                postDelayed(this, 1000);
            } else {
                setText("已结束");
            }
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** end_time: seconds since 1970. */
    public void setTime(String end_time) {
        endSeconds = Long.parseLong(end_time);
    }

    /** Shows the time left and keeps counting (a second start restarts, it does not double). */
    public void start() {
        removeCallbacks(ticker);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }
}

package com.android.kuaipintuan.app;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.kuaipintuan.R;

/**
 * The screens' activity: sets up the title bar of their layout (layout/include_main_top).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts title into the bar and lets its back arrow close the screen; backVisibility is the arrow's
     * visibility (View.VISIBLE, 0, shows it). A layout without the bar is left as it is.
     */
    protected void initTitle(int backVisibility, String title) {
        TextView titleView = (TextView) findViewById(R.id.main_top_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.main_top_back);
        if (back != null) {
            back.setVisibility(backVisibility);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}

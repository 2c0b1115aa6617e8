/*
 * Binds nine ScoreSignInActivity fields to views found in source, and routes taps on sign_now and
 * sign_rule to the activity's onClick through debouncing listeners. The two clickable views are
 * also held here so unbind can remove their listeners after nulling the target's fields. unbind
 * then clears target, so a second call throws.
 */
package com.android.kuaipintuan.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class ScoreSignInActivity_ViewBinding<T extends ScoreSignInActivity> implements Unbinder {

    protected T target;

    private View signNowView;
    private View signRuleView;

    public ScoreSignInActivity_ViewBinding(final T target, Finder finder, Object source) {

        this.target = target;

        // Each required lookup reports an error with its description string if the id is missing,
        // and findRequiredViewAsType also checks the view's class.
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);

        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);

        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);

        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);

        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);

        target.totalScore = finder.findRequiredViewAsType(source, R.id.sign_total_score, "field 'totalScore'", TextView.class);

        target.signScore = finder.findRequiredViewAsType(source, R.id.sign_sign_score, "field 'signScore'", TextView.class);

        target.consumeScore = finder.findRequiredViewAsType(source, R.id.sign_consume_score, "field 'consumeScore'", TextView.class);

        // sign_now is found once as a plain View, then cast for the field, and that same instance
        // gets the listener.
        View view = finder.findRequiredView(source, R.id.sign_now, "field 'sign_now' and method 'onClick'");
        target.sign_now = finder.castView(view, R.id.sign_now, "field 'sign_now'", TextView.class);

        signNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // sign_rule has no field on the activity, so only the listener is attached, and the view
        // is kept in signRuleView for unbind.
        view = finder.findRequiredView(source, R.id.sign_rule, "method 'onClick'");

        signRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.clickResetnetwork = null;

        target.progress = null;

        target.noDataTv = null;

        target.noData = null;

        target.listView = null;

        target.totalScore = null;

        target.signScore = null;

        target.consumeScore = null;

        target.sign_now = null;

        // Listeners are removed because each anonymous listener holds the target, and a view
        // keeping it would keep the activity alive.
        signNowView.setOnClickListener(null);
        signNowView = null;

        signRuleView.setOnClickListener(null);
        signRuleView = null;

        this.target = null;

    }
}

/*
 * Wires a RefundDetailActivity's view fields and click handling to its layout, and undoes that
 * wiring on request. The constructor resolves each view by resource id through the supplied Finder
 * and stores it in the matching field on the target. For clickable views it installs a
 * DebouncingOnClickListener that forwards to the target's single onClick method. Clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after it has
 * nulled the target's references. Construction must come first, and unbind may run only once,
 * because the second call finds the target already cleared.
 */
package com.android.kuaipintuan.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.MyGridView;

/**
 * The type parameter lets the same binding serve RefundDetailActivity and its subclasses, since
 * every assignment only touches fields declared on RefundDetailActivity.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {

    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * a repeat call.
     */
    protected T target;

    /**
     * These are references to the eight clickable views. They are held here because two of them
     * (main_top_back and click_resetnetwork_refresh) have no field on the target, and unbind needs
     * every one to remove its listener.
     */
    private View llDetailBackView;
    private View llDetailContactView;
    private View postView;
    private View serviceApplyView;
    private View resultApplyView;
    private View photoView;
    private View mainTopBackView;
    private View clickResetnetworkRefreshView;

    /**
     * Every lookup is required: findRequiredView and findRequiredViewAsType report an error
     * carrying the description string when the id is absent from source, so the layout must
     * contain all of these ids. The source is passed straight to the Finder, which decides how to
     * search it.
     */
    public RefundDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.llDetailStautsImg = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_img, "field 'llDetailStautsImg'", ImageView.class);
        target.llDetailStautsTv = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_tv, "field 'llDetailStautsTv'", TextView.class);
        target.llDetailStautsReason = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_reason, "field 'llDetailStautsReason'", TextView.class);
        // For views that are both a field and a click target, the raw View is found once. castView
        // then checks it against the declared type before it is stored, and the same instance
        // receives the listener.
        View view = finder.findRequiredView(source, R.id.ll_detail_back, "field 'llDetailBack' and method 'onClick'");
        target.llDetailBack = finder.castView(view, R.id.ll_detail_back, "field 'llDetailBack'", TextView.class);
        llDetailBackView = view;
        // After a handled click, the debouncing listener drops further clicks until a runnable it
        // posts has run, so a quick double tap reaches onClick once. Every listener here forwards
        // to target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_detail_contact, "field 'llDetailContact' and method 'onClick'");
        target.llDetailContact = finder.castView(view, R.id.ll_detail_contact, "field 'llDetailContact'", TextView.class);
        llDetailContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        target.llExpressStoreName = finder.findRequiredViewAsType(source, R.id.ll_express_store_name, "field 'llExpressStoreName'", TextView.class);
        target.llExpressStorePhone = finder.findRequiredViewAsType(source, R.id.ll_express_store_phone, "field 'llExpressStorePhone'", TextView.class);
        target.llExpressStoreAddress = finder.findRequiredViewAsType(source, R.id.ll_express_store_address, "field 'llExpressStoreAddress'", TextView.class);
        target.llExpressEditName = finder.findRequiredViewAsType(source, R.id.ll_express_edit_name, "field 'llExpressEditName'", EditText.class);
        target.llExpressEditNumber = finder.findRequiredViewAsType(source, R.id.ll_express_edit_number, "field 'llExpressEditNumber'", EditText.class);
        target.llExpressEditLl = finder.findRequiredViewAsType(source, R.id.ll_express_edit_ll, "field 'llExpressEditLl'", LinearLayout.class);
        target.llExpressTvName = finder.findRequiredViewAsType(source, R.id.ll_express_tv_name, "field 'llExpressTvName'", TextView.class);
        target.llExpressTvNumber = finder.findRequiredViewAsType(source, R.id.ll_express_tv_number, "field 'llExpressTvNumber'", TextView.class);
        target.llExpressTvLl = finder.findRequiredViewAsType(source, R.id.ll_express_tv_ll, "field 'llExpressTvLl'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onClick'");
        target.post = finder.castView(view, R.id.post, "field 'post'", Button.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", ScrollView.class);

        view = finder.findRequiredView(source, R.id.service_apply, "field 'serviceApply' and method 'onClick'");
        target.serviceApply = finder.castView(view, R.id.service_apply, "field 'serviceApply'", TextView.class);
        serviceApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.result_apply, "field 'resultApply' and method 'onClick'");
        target.resultApply = finder.castView(view, R.id.result_apply, "field 'resultApply'", TextView.class);
        resultApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.contentApply = finder.findRequiredViewAsType(source, R.id.content_apply, "field 'contentApply'", EditText.class);
        target.gridphoto = finder.findRequiredViewAsType(source, R.id.gridphoto, "field 'gridphoto'", MyGridView.class);
        view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
        target.photo = finder.castView(view, R.id.photo, "field 'photo'", Button.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llApply = finder.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", ScrollView.class);
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
        // Only the listener is needed for this view, so it is located with findRequiredView and
        // never cast or stored on the target.
        view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
        mainTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The container id click_resetnetwork is bound above as a field without a listener, while
        // clicks are taken from this distinct id.
        view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
        clickResetnetworkRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the activity's view references, then detaches and drops the listeners, whose
     * anonymous classes hold the target. Afterwards target is null and a further call throws.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mainTopTitle = null;
        target.llDetailStautsImg = null;
        target.llDetailStautsTv = null;
        target.llDetailStautsReason = null;
        target.llDetailBack = null;
        target.llDetailContact = null;
        target.llDetail = null;
        target.llExpressStoreName = null;
        target.llExpressStorePhone = null;
        target.llExpressStoreAddress = null;
        target.llExpressEditName = null;
        target.llExpressEditNumber = null;
        target.llExpressEditLl = null;
        target.llExpressTvName = null;
        target.llExpressTvNumber = null;
        target.llExpressTvLl = null;
        target.post = null;
        target.llExpress = null;
        target.serviceApply = null;
        target.resultApply = null;
        target.contentApply = null;
        target.gridphoto = null;
        target.photo = null;
        target.llApply = null;
        target.clickResetnetwork = null;
        target.progress = null;
        target.noDataTv = null;
        target.noData = null;
        target.progressLoading = null;

        // Each listener is set to null before the reference is dropped, because the view would
        // otherwise keep the listener, and through it the target, alive.
        llDetailBackView.setOnClickListener(null);
        llDetailBackView = null;
        llDetailContactView.setOnClickListener(null);
        llDetailContactView = null;
        postView.setOnClickListener(null);
        postView = null;
        serviceApplyView.setOnClickListener(null);
        serviceApplyView = null;
        resultApplyView.setOnClickListener(null);
        resultApplyView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        mainTopBackView.setOnClickListener(null);
        mainTopBackView = null;
        clickResetnetworkRefreshView.setOnClickListener(null);
        clickResetnetworkRefreshView = null;


        // Clearing target last makes this object unusable and arms the guard above.
        this.target = null;
    }
}

/*
 * Shows one refund in one of three panels, chosen by refund_type from the starting intent, and
 * sends the actions those panels offer. onCreate picks the visible panel and whether the post
 * button shows, then GetData loads either the refund's details or the list of application reasons.
 * The loaded values (online_link, goods_id, reasons) stay in fields for later taps. onClick turns
 * taps into dialogs or into a Post call, and Post sends the form with the member's headers and
 * closes the screen when the backend answers code 0. Photos arrive through takeSuccess into mList,
 * which PhotoAdapt shows and Post uploads.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.member.RefoundDetailData;
import com.android.kuaipintuan.model.member.RefoundDetailDataCallback;
import com.android.kuaipintuan.model.member.RefoundMsgData;
import com.android.kuaipintuan.model.member.RefoundMsgDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.utils.okhttp3.OkHttpUtils;
import com.android.kuaipintuan.utils.okhttp3.PostFormBuilder;
import com.android.kuaipintuan.view.MyGridView;
import com.android.kuaipintuan.view.dialog.MainMsg;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A refund, as refund_type asks: 0 its state (withdraw it while the seller has not handled it,
 * contact the seller), 1 the return's logistics (refund_number 1 fills them in, 2 shows them), 2 an
 * after-sale application for refund_id (an order, or a refused refund's order): service, reason,
 * description and up to three photos.
 */
public class RefundDetailActivity extends TakePhotoActivity {
    /**
     * Base of every request here; each call appends an endpoint name and, for the two GETs, a
     * query.
     */
    private static final String HOST = "https://www.groupshop.example/api/member/";
    /**
     * Offered in this order; a pick at index i is stored as service i + 1, so service 0 means
     * nothing has been chosen yet.
     */
    private static final String[] SERVICES = {"仅退款", "退货退款"};
    /**
     * Cap on attached photos, enforced by the photo button, by the gallery pick size and again in
     * takeSuccess.
     */
    private static final int MAX_PHOTO = 3;
    TextView mainTopTitle;
    ImageView llDetailStautsImg;
    TextView llDetailStautsTv;
    TextView llDetailStautsReason;
    TextView llDetailBack;
    TextView llDetailContact;
    LinearLayout llDetail;
    TextView llExpressStoreName;
    TextView llExpressStorePhone;
    TextView llExpressStoreAddress;
    EditText llExpressEditName;
    EditText llExpressEditNumber;
    LinearLayout llExpressEditLl;
    TextView llExpressTvName;
    TextView llExpressTvNumber;
    LinearLayout llExpressTvLl;
    Button post;
    ScrollView llExpress;
    TextView serviceApply;
    TextView resultApply;
    EditText contentApply;
    MyGridView gridphoto;
    Button photo;
    ScrollView llApply;
    LinearLayout clickResetnetwork;
    RelativeLayout progress;
    TextView noDataTv;
    RelativeLayout noData;
    FrameLayout progressLoading;
    private Activity mcontext;
    /**
     * Sent as refund_id to the detail, cancel and express endpoints, but as id to the reasons and
     * apply endpoints.
     */
    private String refund_id;
    /**
     * 0, 1 or 2 from the intent, 0 when the extra is absent; any other value hides all three
     * panels and the post button.
     */
    private int refund_type;
    /**
     * Only matters when refund_type is 1: 2 shows the logistics already sent as read-only text and
     * hides the post button, and any other value shows the entry fields.
     */
    private int refund_number;
    /**
     * Both are filled by GetDetailData. Until then online_link is null and goods_id is 0, so the
     * contact button falls back to the chat page with goods_id 0.
     */
    private String online_link;
    private int goods_id;
    private int service;
    /**
     * Null until a reason is picked from the dialog; the post check refuses it while empty.
     */
    private String reason;
    /**
     * Replaced by GetMsgData; if the reasons never load it stays empty and the reason dialog has
     * no items.
     */
    private List<String> reasons = new ArrayList<>();
    /**
     * Local paths of the compressed photos, at most MAX_PHOTO of them; the grid reads them and
     * Post uploads them in this order.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    private PhotoAdapt photoAdapt;
    private TakePhoto takePhoto;
    private MainMsg mdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Binding runs right after the layout is set, because the view fields are used from the
        // next line on.
        ButterKnife.bind(this);
        mcontext = this;
        refund_id = getIntent().getStringExtra("refund_id");
        refund_type = getIntent().getIntExtra("refund_type", 0);
        refund_number = getIntent().getIntExtra("refund_number", 0);
        // Each panel is visible for exactly one refund_type.
        mainTopTitle.setText(refund_type == 1 ? "退货物流" : refund_type == 2 ? "申请售后" : "退款详情");
        llDetail.setVisibility(refund_type == 0 ? View.VISIBLE : View.GONE);
        llExpress.setVisibility(refund_type == 1 ? View.VISIBLE : View.GONE);
        llApply.setVisibility(refund_type == 2 ? View.VISIBLE : View.GONE);
        llExpressEditLl.setVisibility(refund_number == 2 ? View.GONE : View.VISIBLE);
        llExpressTvLl.setVisibility(refund_number == 2 ? View.VISIBLE : View.GONE);
        // The button shows for an application, and for logistics only while they can still be
        // entered: type 1 with number 0 shows it, and type 1 with number 2 hides it.
        post.setVisibility(refund_type == 2 || (refund_type == 1 && refund_number != 2) ? View.VISIBLE : View.GONE);

        photoAdapt = new PhotoAdapt();
        gridphoto.setAdapter(photoAdapt);
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTakePhotoClickListener() {
            @Override
            public void onClickCamera() {
                // Each capture is written to a new cache file named by the current time in
                // milliseconds, so successive shots do not overwrite each other.
                takePhoto.onPickFromCapture(Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".png")));
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                // Asks the gallery only for the slots left: with one photo already attached it
                // allows two more.
                takePhoto.onPickMultiple(MAX_PHOTO - mList.size());
                mdialog.close();
            }
        });
        GetData();
    }

    /**
     * Built fresh for each request from LoginState, so every GET and POST here carries the
     * member's UID and UPSW.
     */
    private HashMap<String, String> header() {
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", LoginState.getInstance().getid(mcontext));
        header.put("UPSW", LoginState.getInstance().getpd(mcontext));
        return header;
    }

    private void GetData() {
        // When offline nothing is requested and the page is put in state 4; the retry button later
        // calls GetData again.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        } else if (refund_type == 2) {
            GetMsgData();
        } else {
            GetDetailData();
        }
    }

    /** The refund's state, the return address and the return's logistics. */
    private void GetDetailData() {
        // One response fills both the state panel and the logistics panel, whichever of them is
        // visible.
        HttpUtils.get(HOST + "refund_detail?refund_id=" + refund_id, header(), null, new RefoundDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(RefoundDetailData response, int id) {
                // A null response is handled like being offline, with the same state 4.
                if (response == null) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    return;
                }
                // State 1 is set before the code check, so a refused answer keeps that state and
                // shows the backend's message in the empty view.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                RefoundDetailData.DataBean data = response.getData();
                if (response.getCode() != 0 || data == null) {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    return;
                }
                int status = data.getStatus();
                // Status 0 and status 2 each have their own image; any other status gets the third
                // one.
                llDetailStautsImg.setImageResource(status == 0 ? R.mipmap.dingdang : status == 2 ? R.mipmap.dingdang_no : R.mipmap.dingdang_yes);
                llDetailStautsTv.setText(data.getStatus_name());
                llDetailStautsReason.setText("退款原因：" + data.getReason() + "\n退款金额：￥" + data.getRefund_amount());
                // Withdrawing is offered only while status is 0.
                llDetailBack.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                online_link = data.getOnline_link();
                goods_id = data.getGoods_id();
                llExpressStoreName.setText("收货人：" + data.getStore_name());
                llExpressStorePhone.setText("电话：" + data.getStore_phone());
                llExpressStoreAddress.setText("地址：" + data.getStore_address());
                llExpressTvName.setText("物流公司：" + data.getExpress_name());
                llExpressTvNumber.setText("物流单号：" + data.getExpress_number());
            }
        });
    }

    /** The reasons an application can give. */
    private void GetMsgData() {
        // The query key is id here, not refund_id.
        HttpUtils.get(HOST + "refund_msg?id=" + refund_id, header(), null, new RefoundMsgDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(RefoundMsgData response, int id) {
                if (response == null) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    return;
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() != 0 || response.getData() == null) {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    // Without reasons no application can be sent, so the post button is hidden.
                    post.setVisibility(View.GONE);
                    return;
                }
                reasons = response.getData().getReasons();
            }
        });
    }

    /**
     * Dispatches each tap by view id; ids not listed are ignored.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                // Puts the page back in state 3 and reloads it the same way onCreate did.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
                break;
            case R.id.ll_detail_back://撤销申请
                // A fresh confirm dialog is made for each tap; only its sure button sends
                // refund_cancel, and a success then closes the screen through Post.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(getWindow().getDecorView(), 0, "是否撤销退款申请？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("refund_id", refund_id);
                        Post("refund_cancel", map);
                        mainMsg.close();
                    }
                });
                break;
            case R.id.ll_detail_contact://联系客服
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "客服");
                // An empty or missing online_link falls back to the chat page for goods_id.
                intent.putExtra("web_url", TextUtils.isEmpty(online_link) ? "https://www.groupshop.example/chat?good_id=" + goods_id : online_link);
                startActivity(intent);
                break;
            case R.id.post:
                HashMap<String, String> map = new HashMap<>();
                // Type 1 sends logistics. Otherwise this is type 2, the only other type whose
                // button is visible, and the application is checked for a service first and then
                // for a reason.
                if (refund_type == 1) {
                    String name = llExpressEditName.getText().toString().trim();
                    String number = llExpressEditNumber.getText().toString().trim();
                    // Both fields are trimmed first, so input made only of spaces counts as empty.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                        ObjectUtils.toast(mcontext, "请填写物流公司和物流单号");
                        return;
                    }
                    map.put("refund_id", refund_id);
                    map.put("express_name", name);
                    map.put("express_number", number);
                    Post("refund_express", map);
                } else if (service == 0) {
                    ObjectUtils.toast(mcontext, "请选择服务类型");
                } else if (TextUtils.isEmpty(reason)) {
                    ObjectUtils.toast(mcontext, "请选择退款原因");
                } else {
                    // The description may be empty. The service is sent as text, so the second
                    // choice sends type 2.
                    map.put("id", refund_id);
                    map.put("type", "" + service);
                    map.put("reason", reason);
                    map.put("content", contentApply.getText().toString().trim());
                    Post("refund_apply", map);
                }
                break;
            case R.id.service_apply://服务类型
                new AlertDialog.Builder(mcontext).setItems(SERVICES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which 0 gives service 1, keeping 0 to mean nothing chosen.
                        service = which + 1;
                        serviceApply.setText(SERVICES[which]);
                    }
                }).show();
                break;
            case R.id.result_apply://退款原因
                // The array is copied when the dialog opens, so the chosen index maps into the
                // same array even if reasons is replaced later.
                final String[] items = reasons.toArray(new String[0]);
                new AlertDialog.Builder(mcontext).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reason = items[which];
                        resultApply.setText(reason);
                    }
                }).show();
                break;
            case R.id.photo://上传凭证
                // With three photos attached the dialog is not opened; below that the photo dialog
                // opens, and its camera and gallery callbacks were set in onCreate.
                if (mList.size() >= MAX_PHOTO) {
                    ObjectUtils.toast(mcontext, "最多上传" + MAX_PHOTO + "张图片");
                } else {
                    mdialog.show(getWindow().getDecorView(), 1, null);
                }
                break;
        }
    }

    /** Posts to member/path (with the photos of an application); done, the screen closes. */
    private void Post(String path, HashMap<String, String> map) {
        // When offline nothing is sent and the loading overlay is never shown.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        // The overlay is hidden again on error and on any response.
        progressLoading.setVisibility(View.VISIBLE);
        PostFormBuilder builder = OkHttpUtils.post();
        // Only applications carry files, as fields photo0, photo1 … with names 0.png, 1.png …; two
        // photos, for example, give photo0 and photo1.
        if (path.equals("refund_apply")) {
            for (int i = 0; i < mList.size(); i++) {
                builder.addFile("photo" + i, i + ".png", new File(mList.get(i)));
            }
        }
        builder.url(HOST + path).headers(header()).params(map).build().execute(new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // A null response hides the overlay and keeps the screen open without a message.
                if (response == null) {
                    return;
                }
                // The backend's message is shown for success and refusal alike; only code 0 closes
                // the screen.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // The parent call runs first. Then each returned image's compressed path is added while
        // mList is below MAX_PHOTO, and any images beyond that are dropped.
        super.takeSuccess(result);
        for (TImage image : result.getImages()) {
            if (mList.size() < MAX_PHOTO) {
                mList.add(image.getCompressPath());
            }
        }
        // The grid redraws from mList.
        photoAdapt.notifyDataSetChanged();
    }

    /** The application's photos. */
    private class PhotoAdapt extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused as they are. Only new cells get the crop scale and a 72 dp
            // height, for example 144 px at density 2.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(mcontext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (72 * getResources().getDisplayMetrics().density)));
            }
            // Every cell, new or reused, loads its path again.
            ObjectUtils.photo2(mcontext, mList.get(position), imageView);
            return imageView;
        }
    }
}

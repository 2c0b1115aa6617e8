package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;

/**
 * 透明弹层: show_type 1 is the share sheet (share_title, share_content, share_imgurl, share_link,
 * share_content_price), handed to SocialSDK; show_type 3, 4 and 5 edit the nickname (member_data),
 * the phone and the password, and give the entry back as data_result.
 */
public class TransparentActivity extends Activity {

    @BindView(R.id.transparent_share_ll)
    LinearLayout shareLl;
    @BindView(R.id.transparent_share_title)
    TextView shareTitle;
    @BindView(R.id.transparent_share_content)
    TextView shareContent;
    @BindView(R.id.transparent_share_price)
    TextView sharePrice;
    @BindView(R.id.transparent_edit_ll)
    LinearLayout editLl;
    @BindView(R.id.transparent_edit_title)
    TextView editTitle;
    @BindView(R.id.transparent_edit)
    EditText edit;

    private int show_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        show_type = intent.getIntExtra("show_type", 1);
        switch (show_type) {
            case 1:
                shareLl.setVisibility(View.VISIBLE);
                shareTitle.setText(intent.getStringExtra("share_title"));
                shareContent.setText(intent.getStringExtra("share_content"));
                String price = intent.getStringExtra("share_content_price");
                sharePrice.setText(price == null || price.equals("") ? "" : "￥" + price);
                break;
            case 3:
                editLl.setVisibility(View.VISIBLE);
                editTitle.setText("修改昵称");
                edit.setText(intent.getStringExtra("member_data"));
                break;
            case 4:
                editLl.setVisibility(View.VISIBLE);
                editTitle.setText("修改手机号");
                edit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 5:
                editLl.setVisibility(View.VISIBLE);
                editTitle.setText("修改密码");
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @OnClick({R.id.transparent_bg, R.id.transparent_close, R.id.transparent_share_wechat,
            R.id.transparent_share_timeline, R.id.transparent_share_qq, R.id.transparent_edit_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transparent_share_wechat:
                share(SocialShareScene.SHARE_TYPE_WECHAT);
                break;
            case R.id.transparent_share_timeline:
                share(SocialShareScene.SHARE_TYPE_WECHAT_TIMELINE);
                break;
            case R.id.transparent_share_qq:
                share(SocialShareScene.SHARE_TYPE_QQ);
                break;
            case R.id.transparent_edit_sure:
                String value = edit.getText().toString().trim();
                if (!value.equals("")) {
                    Intent data = new Intent();
                    data.putExtra("data_result", value);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    private void share(int type) {
        Intent intent = getIntent();
        SocialShareScene scene = new SocialShareScene(0, getString(R.string.app_name), type,
                intent.getStringExtra("share_title"), intent.getStringExtra("share_content"),
                intent.getStringExtra("share_imgurl"), intent.getStringExtra("share_link"));
        SocialSDK.shareTo(this, scene);
        finish();
    }
}

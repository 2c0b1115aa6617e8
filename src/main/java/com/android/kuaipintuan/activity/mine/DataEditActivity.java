/*
 * Shows and edits the member's profile. Avatar URL, nickname and phone arrive as Intent extras in
 * onCreate and fill the bound views. Tapping the avatar row opens a MainMsg dialog whose camera or
 * gallery choice goes through TakePhoto with compression on; takeSuccess keeps the one compressed
 * path in mList, and GetDataUpdate posts it as a multipart upload and redraws the avatar when the
 * reply code is 0. The nickname, phone and password rows open TransparentActivity with a
 * show_type, and onActivityResult writes a returned nickname or phone back into the text views.
 */
package com.android.kuaipintuan.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.member.DataEditAvatar;
import com.android.kuaipintuan.model.member.DataEditAvatarCallback;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.utils.okhttp3.OkHttpUtils;
import com.android.kuaipintuan.utils.okhttp3.PostFormBuilder;
import com.android.kuaipintuan.utils.update.StorageUtils;
import com.android.kuaipintuan.view.dialog.MainMsg;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Extends TakePhotoActivity so capture and pick results come back through takeSuccess, takeFail
 * and takeCancel.
 */
public class DataEditActivity extends TakePhotoActivity {

    @BindView(R.id.main_top_back)
    ImageView mainTopBack;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_change_avatar_img)
    ImageView llChangeAvatarImg;
    @BindView(R.id.ll_change_name_tv)
    TextView llChangeNameTv;
    @BindView(R.id.ll_change_phone_tv)
    TextView llChangePhoneTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;


    /**
     * Set to this in onCreate and used as the Context for toasts, image loading, the dialog and
     * intents.
     */
    private DataEditActivity mcontext;
    /**
     * Assigned in initUI and null before it, so configCompress and the dialog callbacks rely on
     * initUI having run first.
     */
    private TakePhoto takePhoto;
    private MainMsg mdialog;

    /**
     * Path of the picture waiting for upload; takeSuccess leaves at most one entry, and
     * GetDataUpdate reads only index 0.
     */
    private ArrayList<String> mList = new ArrayList<>();

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on the nickname and
     * phone codes, so a password result changes nothing on this screen.
     */
    private static final int REQUEST_NICKNAME = 1;  //昵称
    private static final int REQUEST_PHONE = 2;     //手机号
    private static final int REQUEST_PASSWORD = 3;     //密码



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_edit);
        // Must come before the views are touched below, since the bound fields stay null until
        // then.
        ButterKnife.bind(this);
        mcontext = DataEditActivity.this;

        mainTopTitle.setText("个人资料");
        mainTopBack.setVisibility(View.VISIBLE);

        //获取个人资料，头像、昵称、手机
        String member_avatar = getIntent().getStringExtra("member_avatar");
        String member_nick = getIntent().getStringExtra("member_nick");
        String member_phone = getIntent().getStringExtra("member_phone");
        // A missing extra gives null, and setText(null) shows empty text.
        ObjectUtils.photoCircle(mcontext, member_avatar, llChangeAvatarImg);
        llChangeNameTv.setText(member_nick);
        llChangePhoneTv.setText(member_phone);

        initUI();
    }

    private void initUI() {
        takePhoto = getTakePhoto();

        mdialog = new MainMsg(mcontext);
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTakePhotoClickListener() {
            @Override
            public void onClickCamera() {
                // Enables compression and also creates a new cache-file URI, which the camera
                // capture writes its photo into.
                Uri uri = configCompress();  //结果压缩
                takePhoto.onPickFromCapture(uri);
                mdialog.close();

            }

            @Override
            public void onClickGallery() {
                // A gallery pick needs only the compression setting, so the returned URI is not
                // kept.
                configCompress();
                mList.clear();  // the last upload's picture is no longer pending
                // mList was just cleared, so this asks for 1 - 0 = 1 picture and the user can pick
                // at most one image.
                takePhoto.onPickMultiple(1 - mList.size());
                mdialog.close();
            }
        });
    }

    //压缩图片
    private Uri configCompress() {
        File dir = StorageUtils.getCacheDirectory(this);
        // The current time in milliseconds makes each call name a new file; the parent directory
        // is checked rather than dir, so any folder that app_path adds to the path is created too.
        File file = new File(dir, this.getString(R.string.app_path) + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Caps compressed output at 100 * 1024 = 102400 in size and 1000 pixels.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1000).create();
        takePhoto.onEnableCompress(compressConfig, true);
        return imageUri;
    }

    /**
     * Cancel and failure only defer to TakePhotoActivity, so mList and the shown avatar stay as
     * they were.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is kept, matching the single picture each picker requests; its
        // compressed path, not the original, is what gets uploaded.
        ArrayList<TImage> images = result.getImages();
        mList.clear();
        mList.add(images.get(0).getCompressPath());

        GetDataUpdate();
    }


    //修改头像============上传图片
    private void GetDataUpdate() {
        // With no pending path the method does nothing: no toast and no request.
        if (mList.size() > 0) {

            boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            String httpUrl = "https://www.shop-host.example/api/member/photo";
            MyLog.e("主页列表", "主页列表" + httpUrl);
            // When offline the spinner is never shown and only a toast appears; the path stays in
            // mList but nothing here retries the upload.
            if (networkConnected) {
                // Hidden again in both onError and onResponse, so each finished request clears it.
                progressLoading.setVisibility(View.VISIBLE);

                //获取登录的ID和密码
                String getid = LoginState.getInstance().getid(mcontext);
                String getpd = LoginState.getInstance().getpd(mcontext);

                HashMap<String, String> headerMap = new HashMap<>();
                // The stored login id and password travel as the UID and UPSW headers; paramsMap
                // stays empty, so the form carries only the file.
                headerMap.put("UID", getid);
                headerMap.put("UPSW", getpd);

                HashMap<String, String> paramsMap = new HashMap<>();

                //Okhttp上传图片
                PostFormBuilder formBuilder = OkHttpUtils.post();
                File fileimg = new File(mList.get(0));
                // The upload name is a fresh timestamp plus .png, unrelated to the local file's
                // name.
                formBuilder.addFile("file", String.valueOf(System.currentTimeMillis()) + ".png", fileimg);

                formBuilder.url(httpUrl)
                        .headers(headerMap)
                        .params(paramsMap)
                        .build()
                        .execute(new DataEditAvatarCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                progressLoading.setVisibility(View.GONE);
                                MyLog.e("连接错误", "" + e.toString());
                                ObjectUtils.toast(mcontext, "头像上传失败");
                            }

                            @Override
                            public void onResponse(DataEditAvatar response, int id) {
                                progressLoading.setVisibility(View.GONE);
                                // The server's message is shown for every reply, whatever its
                                // code.
                                ObjectUtils.toast(mcontext, response.getMsg());

                                // Only code 0 redraws the avatar, using the URL the server
                                // returned; any other code leaves the old picture.
                                if (response.getCode() == 0) {
                                    ObjectUtils.photoCircle(mcontext, response.getAvatar(), llChangeAvatarImg);
                                }

                            }
                        });

            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        }
    }



    @OnClick({R.id.ll_change_avatar, R.id.ll_change_name, R.id.ll_change_pd, R.id.main_top_back, R.id.ll_change_phone})
    public void onClick(View view) {
        // Built on every click but started only by the three edit rows, each with its own
        // show_type of 3, 4 or 5.
        Intent intent = new Intent(mcontext, TransparentActivity.class);
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_change_avatar:
                mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                break;
            case R.id.ll_change_name:
                // The shown nickname, trimmed, is sent as member_data to the edit screen.
                String member_nick = llChangeNameTv.getText().toString().trim();
                intent.putExtra("show_type", 3);
                intent.putExtra("member_data", member_nick);
                startActivityForResult(intent, REQUEST_NICKNAME);
                break;
            case R.id.ll_change_phone:
                intent.putExtra("show_type", 4);
                startActivityForResult(intent, REQUEST_PHONE);
                break;
            case R.id.ll_change_pd:
                intent.putExtra("show_type", 5);
                startActivityForResult(intent, REQUEST_PASSWORD);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the views unchanged; data is read only after RESULT_OK, and the
        // result comes back in the data_result extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NICKNAME) {
                String data_result = data.getStringExtra("data_result");
                llChangeNameTv.setText(data_result);
            } else if (requestCode == REQUEST_PHONE) {
                String data_result = data.getStringExtra("data_result");
                llChangePhoneTv.setText(data_result);
            }
        }
    }


}

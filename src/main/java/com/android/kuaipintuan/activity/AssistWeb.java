/*
 * Shows a web page inside a JavaScript bridge web view, loading the URL passed in the "web_url"
 * extra after copying the app's stored OkHttp cookies into the WebView cookie store. The page can
 * call the "AssistShare" bridge handler with JSON, which is parsed into shareData and opens
 * TransparentActivity with the share fields straight away. The top share button reopens that
 * screen from the same shareData. A long press on an image offers a menu that either saves a
 * cropped capture of the web view to external storage and the media store, or writes it to a file
 * and offers it to a system share chooser. The back key walks the web history until the current
 * URL equals the starting URL, then finishes the activity.
 */
package com.android.kuaipintuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.model.detail.BargainShareData;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.PersistentCookieStore;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;

/**
 * Extends plain Activity, so there is no shared title bar here; the three annotated views are
 * filled in when ButterKnife.bind runs in onCreate.
 */
public class AssistWeb extends Activity {
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.main_top_share)
    ImageView shareImgV;
    /**
     * Same object as this, set in onCreate; the anonymous bridge and menu handlers use it as the
     * Context, because inside them this names the handler.
     */
    private AssistWeb mcontext;
    private String url;
    private PersistentCookieStore cookieStore;
    private String cookieValue;
    /**
     * Last share payload sent by the page through AssistShare; it stays null until the page sends
     * one, so the share button does nothing before then.
     */
    private BargainShareData shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargainweb);
        // Must come after setContentView so the bound views exist, and before initUI, which uses
        // webView and progress.
        ButterKnife.bind(this);
        mcontext = this;
        // Without this, a long press on the web view would never reach onCreateContextMenu below.
        registerForContextMenu(webView);
        webView.setDrawingCacheEnabled(true);  // saveBitmap and saveBitmap2 read getDrawingCache()
        // May be null if the starting intent omits the extra; initUI then skips loading and only
        // hides the progress overlay.
        url = getIntent().getStringExtra("web_url");
        cookieStore = new PersistentCookieStore(mcontext);

        initUI();
    }

    @SuppressWarnings("deprecation")
    private void initUI() {
        // A null or empty URL leaves the web view blank, falling through to the else branch that
        // removes the spinner.
        if (null != url && !url.equals("")) {
            WebSettings webSettings = webView.getSettings();
            // The bridge handlers below are called from page scripts, so nothing on this screen
            // reacts to the page without JavaScript.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, an HTTPS page may not load HTTP subresources; older versions
                // keep the WebView default.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // A BridgeWebViewClient subclass is required because the JsBridge library passes
            // page-to-native messages through its client.
            webView.setWebViewClient(new MyWebViewClient(webView));
            // Receives bridge messages that name no registered handler; MyHandlerCallBack ignores
            // them.
            webView.setDefaultHandler(new MyHandlerCallBack());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The overlay is hidden only when progress reaches exactly 100 and is never
                    // shown again on later navigation.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                }
            });
            // Runs before loadUrl so the very first request for the page already carries the app's
            // session cookies.
            synCookies(mcontext, url);
            webView.loadUrl(url);
            webView.registerHandler("AssistShare", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Gson returns null for empty input, which the check below catches; the parsed
                    // object also replaces whatever the share button would send.
                    shareData = new Gson().fromJson(data, BargainShareData.class);
                    MyLog.e("inest", "shareData=" + shareData);
                    if (shareData != null && !TextUtils.isEmpty(shareData.getUrl())) {
                        MyLog.e("inest", "shareData=" + shareData.toString());
                        Intent intent = new Intent(mcontext, TransparentActivity.class);
                        intent.putExtra("show_type", 1);
                        intent.putExtra("share_title", shareData.getTitle());
                        intent.putExtra("share_content", shareData.getDesc());
                        intent.putExtra("share_imgurl", shareData.getShare_logo());
                        if (shareData.getUrl().contains("http"))
                            intent.putExtra("share_link", shareData.getUrl());
                        else
                            intent.putExtra("share_link", "https://" + shareData.getUrl());
                        intent.putExtra("isbargain", true);
                        mcontext.startActivity(intent);
                    }
                }
            });
        } else {
            // No URL means nothing will ever report progress, so the overlay is removed here
            // instead.
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every WebView cookie, then sets each persisted OkHttp cookie against the given url.
     * Cookies a=1 and b=2 build "a=1;b=2;", which splits into "a=1" and "b=2" because split drops
     * the trailing empty piece, giving two setCookie calls. An empty store builds "", which splits
     * into one empty string, so setCookie runs once with "".
     */
    public void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Removing first means cookies left from earlier pages or sessions do not survive
        // alongside the app's set.
        cookieManager.removeAllCookie();
        List<Cookie> cookieValues = cookieStore.getCookies();
        StringBuffer sbCookie = new StringBuffer();
        for (Cookie cookie : cookieValues) {
            String name = cookie.name();
            cookieValue = cookie.value();
            // Cookies with an empty name or value are left out, so they never reach the WebView.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cookieValue)) {
                sbCookie.append(name + "=");
                sbCookie.append(cookieValue + ";");
            }
        }
        String[] cookie = sbCookie.toString().split(";");

        for (int i = 0; i < cookie.length; i++) {
            Log.d("cookie[i]", cookie[i]);
            cookieManager.setCookie(url, cookie[i]);
        }
        // Asks the legacy sync manager to write the cookie changes to storage.
        CookieSyncManager.getInstance().sync();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            String backUrl = webView.getUrl();
            // An empty current URL, or arriving back at the first loaded URL, finishes the
            // activity even if older history entries exist.
            if (!TextUtils.isEmpty(backUrl) && !backUrl.equals(url)) {
                webView.goBack();
            } else {
                mcontext.finish();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }


    @OnClick(R.id.main_top_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_share:
                if (shareData != null && !TextUtils.isEmpty(shareData.getUrl())) {
                    MyLog.e("inest", "shareData=" + shareData.toString());
                    Intent intent = new Intent(mcontext, TransparentActivity.class);
                    intent.putExtra("show_type", 1);
                    intent.putExtra("share_title", shareData.getTitle());
                    intent.putExtra("share_content", shareData.getDesc());
                    intent.putExtra("share_imgurl", shareData.getShare_logo());
                    if (shareData.getUrl().contains("http"))
                        intent.putExtra("share_link", shareData.getUrl());
                    else
                        intent.putExtra("share_link", "https://" + shareData.getUrl());
                    intent.putExtra("isbargain", true);
                    mcontext.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuItem.OnMenuItemClickListener handler = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // One listener serves both items and chooses the action by the item title set in
                // menu.add below; any other item returns false so normal menu handling continues.
                if (item.getTitle() == "保存到本地") {
                    // Captures the whole web view as drawn, not just the pressed image; saveBitmap
                    // then crops a fixed screen-based region of it.
                    Bitmap loadBitmap = webView.getDrawingCache();
                    saveBitmap(loadBitmap);
                } else if (item.getTitle() == "发送给好友") {
                    //保存图片
                    Bitmap loadBitmap = webView.getDrawingCache();
                    // The cropped capture goes to a new file under KuaiPinTuan and is shared by a
                    // file URI through a chooser titled in Chinese.
                    File file = saveBitmap2(loadBitmap);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    Uri uri = Uri.fromFile(file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "选择要分享到的平台吧"));
                } else {
                    return false;
                }
                return true;
            }

        };

        if (v instanceof WebView) {
            // The hit test describes the element under the last touch, which decides whether the
            // image items are offered.
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result)
                return;
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) // 图片类型
            {
                menu.setHeaderTitle("提示");
                // Both items use the web view's id; the send item has order 0 and the save item
                // order 1, so send is listed first.
                MenuItem menuItem1 = menu.add(0, v.getId(), 0, "发送给好友");
                menuItem1.setOnMenuItemClickListener(handler);
                MenuItem menuItem = menu.add(1, v.getId(), 1, "保存到本地");
                menuItem.setOnMenuItemClickListener(handler);
            }
        }
    }

    /**
     * Shared by both save methods; each call replaces it with a new stream and closes it itself.
     */
    FileOutputStream out;
    /**
     * Only the starting value; both save methods give it a new timestamp before writing.
     */
    String bitmapName = "fenxiang" + System.currentTimeMillis() + ".jpg";

    /**
     * Crops the capture to a region sized from the screen: on a 1080x1920 screen w=108 and h=106,
     * so the crop starts at (108, 318) and is 864x1378. createBitmap throws if the capture is
     * smaller than start plus size in either direction. It then writes a JPEG, adds it to the
     * media store and shows a toast.
     */
    public void saveBitmap(Bitmap b) {
        if (b != null) {
            //手机屏幕的宽高
            DisplayMetrics outMetrics = new DisplayMetrics();
            mcontext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int w = outMetrics.widthPixels / 10;
            int h = outMetrics.heightPixels / 18;
            int cropWidth = w * 8;
            int cropHeight = h * 13;
            b = Bitmap.createBitmap(b, w, h * 3, cropWidth, cropHeight);
        }
        try {
            // Files go to a KuaiPinTuan folder at the root of primary external storage, which is
            // created if missing.
            String path = Environment.getExternalStorageDirectory() + "/KuaiPinTuan/";
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            bitmapName = "fenxiang" + System.currentTimeMillis() + ".jpg";  // each picture its own file
            File file = new File(path, bitmapName);
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail JPEG allows, at the cost of file size.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            try {
                // insertImage adds a gallery entry for the file, and the scan broadcast asks the
                // media scanner to index the file itself.
                MediaStore.Images.Media.insertImage(mcontext.getContentResolver(),
                        file.getAbsolutePath(), bitmapName, null);
                mcontext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + file)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            out.flush();
            out.close();
            // The toast runs only if no I/O exception was thrown above.
            Toast.makeText(mcontext, "已保存至" + Environment.getExternalStorageDirectory() + "/KuaiPinTuan/目录文件夹下", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //保存图片
    public File saveBitmap2(Bitmap b) {
        File file = null;
        if (b != null) {
            //手机屏幕的宽高
            DisplayMetrics outMetrics = new DisplayMetrics();
            mcontext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int w = outMetrics.widthPixels / 10;  //控制显示图片位置
            int h = outMetrics.heightPixels / 18;
            int cropWidth = w * 8; //控制显示图片大小
            int cropHeight = h * 13;
            b = Bitmap.createBitmap(b, w, h * 3, cropWidth, cropHeight);
        }
        try {
            String path = Environment.getExternalStorageDirectory() + "/KuaiPinTuan/";
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            bitmapName = "fenxiang" + System.currentTimeMillis() + ".jpg";
            file = new File(path, bitmapName);
            out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Leaves messages that name no handler without calling the callback, so the page gets no reply
     * for them.
     */
    class MyHandlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {

        }
    }

    /**
     * Delegates all navigation to the bridge client, adding only logging of loaded resources and
     * finished pages.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            MyLog.e("inest", "mine_assist==" + url);
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyLog.e("inest", "砍价URL2=" + url);
        }
    }
}

package com.android.kuaipintuan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.kuaipintuan.activity.GoodsDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The screens' shared helpers: network state and the reset-network/loading views, opening a goods'
 * detail, loading pictures, toasts and small number, text and time helpers.
 */
public class ObjectUtils {

    /** Grey shown while a picture loads or when it fails. */
    private static final int PHOTO_PLACEHOLDER = 0xFFEEEEEE;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the state of a screen's request: 1 loaded (both hidden), 2 failed and 4 no network or an
     * empty answer (the reset-network view, whose refresh tries again), 3 loading (the loading cover).
     */
    public static void GetDataNet(LinearLayout clickResetnetwork, RelativeLayout progress, int state) {
        clickResetnetwork.setVisibility(state == 2 || state == 4 ? View.VISIBLE : View.GONE);
        progress.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    /** Opens the goods detail screen of detailid; iskaipin is the screen's mode (1 the plain detail). */
    public static void ToDetailActivity(Context context, int iskaipin, String detailid, String common_id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("iskaipin", iskaipin);
        intent.putExtra("detailid", detailid);
        intent.putExtra("common_id", common_id);
        context.startActivity(intent);
    }

    public static void photo(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PHOTO_PLACEHOLDER)).error(new ColorDrawable(PHOTO_PLACEHOLDER))
                .into(imageView);
    }

    /** As photo, without the cross-fade: for recycled rows and zoomable views. */
    public static void photo2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate()
                .placeholder(new ColorDrawable(PHOTO_PLACEHOLDER)).error(new ColorDrawable(PHOTO_PLACEHOLDER))
                .into(imageView);
    }

    /** The picture cut to a circle (avatars). */
    public static void photoCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransform(context))
                .placeholder(new ColorDrawable(PHOTO_PLACEHOLDER)).error(new ColorDrawable(PHOTO_PLACEHOLDER))
                .into(imageView);
    }

    public static boolean listHasData(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** v1 / v2 rounded half up to scale decimals. */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** text with the characters from start to end (exclusive) in color. */
    public static SpannableStringBuilder getPartColor(int color, String text, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** A time in seconds since 1970, as the backend sends it, written with pattern. */
    public static String getStrTime(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /** Cuts a picture to the largest centred circle. */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ObjectUtils.CircleTransform";
        }
    }
}

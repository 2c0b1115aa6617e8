/*
 * Stand-in for TakePhoto's TakePhoto (com.jph.takephoto, not served): takes a picture with the
 * device's camera app or picks pictures with the device's picker (the system's capture / get-content
 * intents), and hands the result to its TakePhotoActivity as local files: takeSuccess(TResult),
 * takeFail or takeCancel. The camera's answer is its preview picture (the Intent's "data" bitmap),
 * written to the file of the Uri given (no FileProvider is declared for a full-size picture); picked
 * pictures are copied into the cache dir. The files are left as they are (no compression).
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhoto {
    static final int REQUEST_CAPTURE = 0x3A01;
    static final int REQUEST_PICK = 0x3A02;

    private final TakePhotoActivity activity;
    private File captureFile;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    public void onPickFromCapture(Uri outPutUri) {
        captureFile = new File(outPutUri.getPath());
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    public void onPickMultiple(int limit) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (bitmap == null) {
                    activity.takeFail(new TResult(images), "no picture came back from the camera");
                    return;
                }
                try (OutputStream out = new FileOutputStream(captureFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                images.add(new TImage(captureFile.getPath()));
            } else {
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        images.add(new TImage(copyToCache(clip.getItemAt(i).getUri(), i)));
                    }
                } else if (data != null && data.getData() != null) {
                    images.add(new TImage(copyToCache(data.getData(), 0)));
                }
                if (images.isEmpty()) {
                    activity.takeFail(new TResult(images), "no picture was picked");
                    return;
                }
            }
        } catch (IOException e) {
            activity.takeFail(new TResult(images), e.toString());
            return;
        }
        activity.takeSuccess(new TResult(images));
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}

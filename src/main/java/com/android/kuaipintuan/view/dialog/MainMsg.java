/*
 * Each show builds a new full-screen PopupWindow from the layout for its type, wires that layout's
 * buttons, and replaces any window still open. The single popupWindow field tracks the current
 * window for close(). The sure, camera and gallery buttons only call their listener, so the window
 * stays up until that listener or a cancel tap calls close().
 */
package com.android.kuaipintuan.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.kuaipintuan.R;

/**
 * The app's pop-up over a screen, by type: 0 a question with 取消 and 确定 (OnSetSureClickListener),
 * 1 the choice of a photo's source, 拍照 or 从相册选择 (OnTakePhotoClickListener), 7 how a group buy
 * goes. A tap on the dimmed screen around it, or 取消, closes it; the listeners close it themselves.
 */
public class MainMsg {

    public interface OnSetSureClickListener {
        void onSure();
    }

    public interface OnTakePhotoClickListener {
        void onClickCamera();

        void onClickGallery();
    }

    private final Context context;
    /**
     * Holds only the most recently shown window, and is null until the first show.
     */
    private PopupWindow popupWindow;
    private OnSetSureClickListener sureListener;
    private OnTakePhotoClickListener photoListener;

    public MainMsg(Context context) {
        this.context = context;
    }

    public void setOnSetSureClickListener(OnSetSureClickListener listener) {
        sureListener = listener;
    }

    public void setOnSetCameraClickListener(OnTakePhotoClickListener listener) {
        photoListener = listener;
    }

    /** Shows the pop-up of type over parent's window; msg is the question of type 0. */
    public void show(View parent, int type, String msg) {
        // Closing first means two shows in a row never leave an older window on screen without a
        // reference to it.
        close();
        View view;
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.dialog_main_msg, null);
                ((TextView) view.findViewById(R.id.main_msg_text)).setText(msg);
                view.findViewById(R.id.main_msg_cancel).setOnClickListener(closer());
                view.findViewById(R.id.main_msg_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, the tap does nothing and the window stays open.
                        if (sureListener != null) {
                            sureListener.onSure();
                        }
                    }
                });
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.dialog_main_msg_photo, null);
                view.findViewById(R.id.main_msg_cancel).setOnClickListener(closer());
                view.findViewById(R.id.main_msg_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (photoListener != null) {
                            photoListener.onClickCamera();
                        }
                    }
                });
                view.findViewById(R.id.main_msg_gallery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (photoListener != null) {
                            photoListener.onClickGallery();
                        }
                    }
                });
                break;
            // Any type other than 0 or 1 also gets the process layout.
            default: // 7
                view = LayoutInflater.from(context).inflate(R.layout.dialog_main_msg_process, null);
                view.findViewById(R.id.main_msg_cancel).setOnClickListener(closer());
                break;
        }
        // A tap anywhere on the root that no clickable child takes closes the window.
        view.setOnClickListener(closer());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Half-transparent black (alpha 0x80) fills the full-screen window behind the content,
        // which gives the dimmed look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void close() {
        // The checks make close() do nothing before the first show or once the window is already
        // gone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns a new listener on each call; every one of them just runs close().
     */
    private View.OnClickListener closer() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
    }
}

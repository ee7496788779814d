/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers; a plain share, without the platforms' own SDKs.
 * open() shows the share board: a dialog with one row for each platform of the display list;
 * tapping a row closes it and tells the board listener. share() hands the media to the
 * platform's app with an ACTION_SEND Intent (the text of a web page, or an image type) and
 * reports the outcome to the callback: onStart, then onResult, or onError when no app takes it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The config is ignored and each row shows only the enum name, whereas the real board draws
     * platform icons styled by the config.
     */
    public void open(ShareBoardConfig config) {
        final Dialog board = new Dialog(activity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (final SHARE_MEDIA media : displayList) {
            TextView row = new TextView(activity);
            row.setText(media.toString());
            row.setTag(media);
            row.setPadding(48, 36, 48, 36);
            row.setTextSize(16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(media), media);
                    }
                }
            });
            rows.addView(row);
        }
        board.setContentView(rows);
        board.show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, web.toText());
        } else {
            // Only the type is set and no picture is attached, whereas the real SDK sends the
            // image.
            send.setType("image/*");
        }
        if (platform != null) {
            send.setPackage(packageOf(platform));
        }
        try {
            // onResult fires as soon as the app opens and onCancel is never called, whereas the
            // real SDK reports once the user finishes or backs out.
            activity.startActivity(send);
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private static String packageOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            default:
                return "com.tencent.mobileqq";
        }
    }
}

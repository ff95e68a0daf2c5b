/*
 * Static helpers shared across screens. They cover logging, short toasts, reading trimmed EditText
 * text, checking connectivity, reading the app version name, a shared progress dialog, Glide image
 * loading, a WebView setup that forwards to WzxqActivity, and grabbing a frame from a network
 * video. The only state is the static progressDialog, which showProgressDialog replaces and
 * hideProgressDialog dismisses.
 */
package com.brilario.enterprisetrain.m;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brilario.enterprisetrain.ui.WzxqActivity;

import java.io.IOException;
import java.util.HashMap;

/**
 * 常用工具方法
 */
public class M {

    /**
     * Static, so all callers share one reference; showProgressDialog overwrites it, so
     * hideProgressDialog only reaches the dialog shown most recently.
     */
    public static ProgressDialog progressDialog;

    public static void log(String tag, Object msg) {
        // Logs every message at error level; concatenating with an empty string turns a null msg
        // into the text null instead of throwing.
        Log.e(tag, "" + msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getEditTextString(EditText editText) {
        // The text is trimmed, so text made only of spaces counts as empty in
        // getEditTextStringIsEmpty.
        return editText.getText().toString().trim();
    }

    public static boolean getEditTextStringIsEmpty(EditText editText) {
        return getEditTextString(editText).isEmpty();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when there is no active network, because getActiveNetworkInfo gives null
        // then.
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string if the package cannot be found.
            return "";
        }
    }

    public static void showProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在下载...");
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void Glide(String url, ImageView imageView, Context context) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    public static void initWebView(WebView webView, String href) {
        WzxqActivity.initWebView(webView, href);
    }

    // 取网络视频的一帧作缩略图；地址无效时返回 null
    public static Bitmap getNetVideoBitmap(String videoUrl) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            // release runs in finally, so the retriever is freed whether a frame is returned, null
            // is returned or an exception escapes.
            retriever.release();
        }
    }
}

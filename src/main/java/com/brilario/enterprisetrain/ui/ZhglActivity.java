/*
 * Runs the account screen. initData loads the avatar, nickname and username, and all clicks go
 * through onViewClicked. Changing the avatar is a chain: PzDialog returns a choice, select starts
 * the camera or the picker, onActivityResult makes sure file holds the image, upload posts it as
 * multipart, and changeImage saves the returned URL on the account before showing it. Logging out
 * calls the server, then clears the saved and in-memory token and restarts at the login screen in
 * a fresh task. The file field links select, onActivityResult and upload.
 */
package com.brilario.enterprisetrain.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.PostFileEntity;
import com.brilario.enterprisetrain.entity.ZhglEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.login.LoginActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;
import com.brilario.enterprisetrain.widget.CircleImageView;
import com.brilario.enterprisetrain.widget.PzDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账户管理
 */
public class ZhglActivity extends BaseActivity {

    public ImageView backReturn;
    public TextView title;
    public CircleImageView image;
    public TextView name;
    public TextView zh;
    public LinearLayout xgmm;
    public TextView exit;

    /**
     * Set before the camera starts, or when a picked image is copied. upload reads whichever value
     * was set last.
     */
    public File file;//拍照或选取的头像文件

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhgl;
    }

    @Override
    public void initView() {
        title.setText("账户管理");
    }

    @Override
    public void initData() {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .zhgl_list(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        ZhglEntity.DataBean.UserBean user = entity.getData().getUser();
                        // Concatenating "" makes a null avatar into the text "null" before it
                        // reaches M.Glide.
                        M.Glide(user.getAvatar() + "", image, activity);
                        name.setText("" + user.getNickname());
                        zh.setText("" + user.getUsername());
                    }
                });
    }

    @Override
    public void setEvent() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_return:
                finish();
                break;
            case R.id.zhgl_image:
                // The dialog subclass overrides SelectSure to close itself and forward the chosen
                // tag.
                new PzDialog(activity) {
                    @Override
                    public void SelectSure(int tag) {
                        dismiss();
                        select(tag);
                    }
                }.show();
                break;
            case R.id.zhgl_xgmm:
                startActivity(new Intent(activity, XgmmActivity.class));
                break;
            case R.id.zhgl_exit:
                exitLogin();
                break;
        }
    }

    //0 拍照，1 相册
    private void select(int tag) {
        // For the camera, the target file is created up front, and the result is read back from
        // this file rather than from the returned Intent.
        if (tag == 0) {
            // Names built from millisecond timestamps keep successive images in the cache
            // directory apart.
            file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileProvider turns the private cache file into a content URI that the camera app can
            // write to. The authority string must match the provider declared in the app manifest.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.brilario.enterprisetrain.FileProvider", file));
            // Grants the camera app write access to that URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Request code 1 is the camera and 2 is the picker. onActivityResult gives extra
            // handling only to 2.
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker stops here, so nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            //相册返回content Uri，复制到缓存文件
            file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes both streams even when the copy fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8192-byte chunks until read returns a non-positive count. A 20000-byte
                // image, for example, takes writes of 8192, 8192 and 3616 bytes.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                // On an IOException the method returns before upload is called.
                return;
            }
        }
        // Reached for request code 1 with the photo already written to file, and for code 2 after
        // the copy.
        upload();
    }

    private void upload() {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // Uses a Retrofit Call with enqueue instead of the Rx chain used elsewhere, so the UI work
        // is posted with runOnUiThread.
        ApiStore.createApi(ApiService.class)
                .post_file("" + Config.Token, part)
                .enqueue(new Callback<PostFileEntity>() {
                    @Override
                    public void onResponse(Call<PostFileEntity> call, Response<PostFileEntity> response) {
                        //回调线程不一定是主线程
                        runOnUiThread(() -> {
                            PostFileEntity entity = response.body();
                            // A missing body, as Retrofit gives for an HTTP error status, is
                            // treated like a code other than 1.
                            if (entity != null && entity.getCode() == 1) {
                                // The avatar on screen changes only after changeImage succeeds,
                                // not after the upload alone.
                                changeImage(entity.getData().getUrl());
                            } else {
                                M.toast(activity, "上传失败");
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<PostFileEntity> call, Throwable t) {
                        // A network failure gets the same toast as a rejected upload.
                        runOnUiThread(() -> M.toast(activity, "上传失败"));
                    }
                });
    }

    private void changeImage(String url) {
        ApiStore.createApi(ApiService.class)
                .change_image(Config.Token, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        // Loads the new URL directly, without fetching the profile again.
                        M.Glide(url, image, activity);
                    }
                });
    }

    private void exitLogin() {
        // No CheckToken call comes first here, so the token is sent as it stands.
        ApiStore.createApi(ApiService.class)
                .exit_login(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Runs for every response code, so the local logout happens even when the
                    // server replies with a failure code.
                    SharedPreferenceUtil.remove(activity, "Token");
                    // Clearing Config.Token as well as the stored copy keeps later requests in
                    // this process from reusing it.
                    Config.Token = "";
                    //清空任务栈，结束所有界面后打开登录页
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // pressing back from the login screen cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
    }
}

/*
 * Shows the signed-in user's profile screen: an avatar, a nickname and two scores from mine_list,
 * a count from xxwd, and rows that open other activities. Both requests run again on every
 * onResume with Config.Token. The update row sends the installed version name to csh. When the
 * server's version and newversion strings differ, a GengxinDialog offers a download, which
 * DownloadManager runs over Wi-Fi only. A BroadcastReceiver registered on the activity waits for
 * that download's id and then hands the saved file to the package installer through openAPK, and
 * the receiver is kept in a field so a later download or onDestroy can unregister it.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseFragment;
import com.brilario.enterprisetrain.entity.CshEntity;
import com.brilario.enterprisetrain.entity.MineEntity;
import com.brilario.enterprisetrain.entity.XxwdCountEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.XxbbActivity;
import com.brilario.enterprisetrain.ui.XxjfActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;
import com.brilario.enterprisetrain.ui.YjfkActivity;
import com.brilario.enterprisetrain.ui.ZhglActivity;
import com.brilario.enterprisetrain.widget.CircleImageView;
import com.brilario.enterprisetrain.widget.GengxinDialog;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的 界面
 */

public class MineFragment extends BaseFragment {


    /**
     * Dialog handed back by GengxinDialog.SelectSure. The same object is also written to
     * MainActivity's static dialogA.
     */
    public Dialog dialogA;
    /**
     * Current download-complete receiver, or null before the first download. It is kept here so
     * listener can replace it and onDestroy can unregister it from the same activity.
     */
    public BroadcastReceiver broadcastReceiver;
    public TextView fragMineDtjf;
    public TextView fragMineDtcs;
    public TextView name;
    public CircleImageView image;
    public LinearLayout fragMineXxlb;
    public LinearLayout fragMineXxjf;
    public LinearLayout fragMineXxbb;
    public LinearLayout fragMineZhgl;
    public LinearLayout fragMineYjfk;
    public TextView count;
    /**
     * Update details from the last successful csh call. The dialog callback reads the download URL
     * from it, so it is assigned before the dialog is shown.
     */
    public CshEntity.DataBean.VersiondataBean versiondata;
    public LinearLayout jcgx;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are filled here, so this must run before initListener or any response
        // handler touches them.
        View view = inflater.inflate(R.layout.frag_mine, container, false);

        image = view.findViewById(R.id.imagea);
        name = view.findViewById(R.id.namea);
        fragMineDtjf = view.findViewById(R.id.frag_mine_dtjf);
        fragMineDtcs = view.findViewById(R.id.frag_mine_dtcs);
        fragMineXxlb = view.findViewById(R.id.frag_mine_xxlb);
        fragMineXxjf = view.findViewById(R.id.frag_mine_xxjf);
        fragMineXxbb = view.findViewById(R.id.frag_mine_xxbb);
        fragMineZhgl = view.findViewById(R.id.frag_mine_zhgl);
        fragMineYjfk = view.findViewById(R.id.frag_mine_yjfk);
        count = view.findViewById(R.id.mine_xx);
        jcgx = view.findViewById(R.id.frag_mine_jcgx);
        return view;
    }

    @Override
    public void initView(View rootView) {
        // The token is checked once at view setup and again in every onResume.
        ApiStore.CheckToken(getActivity());

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListener() {
        // Each row opens its activity with a plain intent that carries no extras.
        fragMineXxlb.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(),XxlbActivity.class);
            startActivity(intent);
        });

        fragMineXxjf.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(),XxjfActivity.class);
            startActivity(intent);
        });

        fragMineXxbb.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(),XxbbActivity.class);
            startActivity(intent);
        });

        fragMineZhgl.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(),ZhglActivity.class);
            startActivity(intent);
        });

        fragMineYjfk.setOnClickListener(view -> {
            Intent intent=new Intent(getActivity(),YjfkActivity.class);
            startActivity(intent);
        });

        // Each tap sends a new csh request.
        jcgx.setOnClickListener(view -> {
          checkUpdate();
        });
    }

    private void checkUpdate() {
        // The response is observed on the main thread because the handler shows toasts and
        // dialogs. Any error, including a failed parse, only calls M.toast with the network-check
        // message.
        ApiStore.createApi(ApiService.class).csh(M.getVersionName(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only code 1 is handled, and any other code is ignored without a message.
                    if (entity.getCode() == 1) {
                        versiondata=entity.getData().getVersiondata();
                        if(versiondata!=null){
                            String version = versiondata.getVersion();
                            String newVersion = versiondata.getNewversion();
                            // This is a plain string comparison. For example, version "1.0.2"
                            // against newversion "1.0.3" shows the dialog, while equal strings
                            // show nothing. version must be non-null, or equals throws.
                            if(!version.equals(newVersion)){//版本不相等需要更新
                                // The upgrade text and the enforce flag go to the dialog exactly
                                // as the server sent them.
                                new GengxinDialog(getActivity(),versiondata.getUpgradetext(),versiondata.getEnforce()) {
                                    @Override
                                    public void SelectSure(int type, Dialog dialog) {
                                        // Type 0 is the download choice, and other types do
                                        // nothing in this method.
                                        MineFragment.this.dialogA=MainActivity.dialogA=dialog;
                                        if(type==0){//下载
                                            // When the storage permission is missing, it is
                                            // requested with code 110, the dialog stays open and
                                            // no download starts from this call.
                                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                //申请WRITE_EXTERNAL_STORAGE权限
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                                            } else {
                                                // With permission granted, the dialog closes,
                                                // M.showProgressDialog runs and the download is
                                                // enqueued. The id returned by enqueue is passed to
                                                // listener so the receiver can match its completion
                                                // broadcast.
                                                MineFragment.this.dialogA.dismiss();
                                                M.showProgressDialog(getActivity());
                                                long downLoadId = downLoadApk(getActivity(), "企业培训", versiondata.getDownloadurl());
                                                listener(downLoadId);
                                            }
                                        }
                                    }
                                }.show();
                            }
                        }else{
                            // This branch runs only when versiondata is null, not when the two
                            // versions match.
                            M.toast(getActivity(),"已是最新版本");
                        }


                    }
                }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token, the count and the profile are reloaded each time the screen resumes, so
        // values changed elsewhere appear on return.
        ApiStore.CheckToken(getActivity());
        lingdang();
        listData();


    }

    private void lingdang() {

        ApiStore.createApi(ApiService.class).xxwd(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // On code 1 the count is shown as text. Errors only go to M.log, and the
                    // previous number stays on screen.
                    if (entity.getCode() == 1) {
                        XxwdCountEntity.DataBean data = entity.getData();
                        int count1 = data.getCount();
                        count.setText(count1 + "");

                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    private void listData() {


        ApiStore.createApi(ApiService.class).mine_list(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        MineEntity.DataBean data = entity.getData();
                        MineEntity.DataBean.UserBean user = data.getUser();
                        // Concatenating with "" turns a null into the text "null". For example, a
                        // missing nickname displays as null.
                        String avatar = user.getAvatar();
                        String nickName = user.getNickname();
                        M.Glide(avatar+"",image,getActivity());
                        name.setText(nickName+"");
                        // score and question_score fill the two counters, in that order.
                        fragMineDtjf.setText(user.getScore()+"");
                        fragMineDtcs.setText(user.getQuestion_score()+"");

                    }
                }, throwable -> M.toast(getActivity(), "请检查您的网络"));

    }

    /**
     * 点击自动更新成功的监听
     *
     */
    final void listener(long downloadId) {
        //设置广播接收者
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //再次下载时先注销上一次的接收者
        if (broadcastReceiver != null) {
            // The old receiver is tied to the previous download id, so once unregistered it cannot
            // react to anything else.
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        // The receiver captures downloadId, and completion broadcasts for other downloads are
        // filtered out by comparing ids.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DownloadManager dManager = (DownloadManager) context
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                // An intent without the id extra yields -1.
                long myDwonloadID = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == myDwonloadID) {
                    //下载结束（成功或失败）时关闭进度框
                    M.hideProgressDialog();
                    // The download's row is queried by id to read COLUMN_LOCAL_URI. When that URI
                    // is null, as it can be for a failed download, nothing is opened.
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = dManager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String downPath = c.getString(columnIndex);
                        if (downPath != null) {
                            openAPK(downPath);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    c.close();
                }
            }
        };
        // The receiver is registered on the activity rather than the fragment, so every unregister
        // call goes through getActivity().
        getActivity().registerReceiver(broadcastReceiver, filter);

    }

    @Override
    public void onDestroy() {
        // Unregisters the last receiver so the activity no longer holds it once the fragment is
        // gone.
        super.onDestroy();
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    private void openAPK(String path) {
        // The local URI is a file URI, and its path part is turned back into a File.
        Uri fileUri = Uri.parse(path);
        File file = new File(fileUri.getPath());
        String absolutePath = file.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        // From Android N, file URIs cannot be handed to other apps. A content URI is therefore
        // built through FileProvider, whose authority must match the provider the app declares,
        // and the installer gets read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(getActivity(), "com.brilario.enterprisetrain.FileProvider", new File(absolutePath));
            // setFlags replaces all existing flags, so only the read grant is set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before N, the plain file URI is passed directly.
            contentUri = Uri.fromFile(file);
        }
        // The APK MIME type lets the system route the intent to the package installer.
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        startActivity(intent);

    }

    /**
     * 利用系统下载器下载
     *
     * @param mContext
     * @param url
     */
    public long downLoadApk(Context mContext, String appName, String url) {
        // Over mobile data, DownloadManager holds the request until Wi-Fi is available.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //只允许wifi下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //将文件放到外部(external)存储空间
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "企业培训.apk");
        //可显示下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //下载时通知的标题和描述信息
        request.setTitle(appName);
        // The file always goes to the app-specific external Downloads folder under the same fixed
        // name given above.
        request.setDescription("下载完成后请点击打开");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        // The MIME type stored with the download entry matches the one openAPK uses.
        request.setMimeType("application/vnd.android.package-archive");

        // The download runs in the system service, and the id returned by enqueue is the value
        // listener compares against.
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);
        return id;
    }


}

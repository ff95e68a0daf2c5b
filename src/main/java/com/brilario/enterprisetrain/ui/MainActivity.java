/*
 * Hosts the app's five main tabs in a pager kept in step with a radio group, and on start checks
 * with the server whether a newer app version exists. The csh call sends the current version name;
 * when the returned version and newversion differ, an update dialog is shown. Confirming it starts
 * a Wi-Fi-only DownloadManager download once write-storage permission is held. listener registers
 * a receiver that matches the download id, hides the progress dialog and passes the downloaded
 * file to openAPK for installation, while the permission callback repeats the download steps after
 * a permission request.
 */
package com.brilario.enterprisetrain.ui;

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
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.CshEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.fragment.DatiFragment;
import com.brilario.enterprisetrain.ui.fragment.GgtxFragment;
import com.brilario.enterprisetrain.ui.fragment.MineFragment;
import com.brilario.enterprisetrain.ui.fragment.QydtFragment;
import com.brilario.enterprisetrain.ui.fragment.XxtdFragment;
import com.brilario.enterprisetrain.widget.GengxinDialog;
import com.brilario.enterprisetrain.widget.OptimizeViewpager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.main_rad1)
    public RadioButton mainRad1;
    @BindView(R.id.main_rad2)
    public RadioButton mainRad2;
    @BindView(R.id.main_rad3)
    public RadioButton mainRad3;
    @BindView(R.id.main_rad4)
    public RadioButton mainRad4;
    @BindView(R.id.main_rad5)
    public RadioButton mainRad5;
    @BindView(R.id.main_group)
    public RadioGroup mainGroup;
    @BindView(R.id.main_pager)
    public OptimizeViewpager mainPager;
    /**
     * The order here fixes tab indexes 0 to 4, which onViewClicked, onPageSelected and the
     * PageType extra all rely on.
     */
    public List<Fragment> ListFragments = new ArrayList<>();
    public MyViewPagerAdapter pagerAdapter;
    /**
     * Static so that the permission callback can dismiss the update dialog that was open when the
     * permission request was made.
     */
    public static Dialog dialogA;
    /**
     * Kept from the version check so the permission callback can read the download URL later.
     */
    public CshEntity.DataBean.VersiondataBean versiondata;
    /**
     * At most one receiver is registered at a time: listener swaps it and onDestroy unregisters
     * it.
     */
    public BroadcastReceiver broadcastReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData() {

        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .csh(M.getVersionName(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        versiondata = data.getData().getVersiondata();

                        // The dialog appears only when the two version strings differ; equal
                        // values or missing version data mean no update prompt.
                        if (versiondata != null && !versiondata.getVersion().equals(versiondata.getNewversion())) {
                            new GengxinDialog(activity, versiondata.getUpgradetext(), versiondata.getEnforce()) {

                                @Override
                                public void SelectSure(int type, Dialog dialogA) {
                                    // Stored before anything else so onRequestPermissionsResult
                                    // can reach this dialog if permission has to be asked for
                                    // first.
                                    MainActivity.dialogA = dialogA;
                                    //        1是退出   0是确定升级
                                    switch (type) {
                                        case 0:
                                            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            // Without write permission, the request is sent with
                                            // code 110 and this path stops; the download then
                                            // continues from onRequestPermissionsResult instead.
                                            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(MainActivity.this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                                                return;
                                            }
                                            MainActivity.dialogA.dismiss();
                                            M.showProgressDialog(MainActivity.this.activity);
                                            String url = versiondata.getDownloadurl();
                                            // The returned id is the only link between this
                                            // download and the completion broadcast that listener
                                            // waits for.
                                            long id = downLoadApk(MainActivity.this.activity, "企业培训", url);
                                            listener(id);
                                            break;
                                    }
                                }
                            }.show();
                        }
                    }

                }, throwable -> M.log("Throwable", throwable));


    }

    /**
     * Registers a receiver for download completions and acts only on the one whose extra id equals
     * Id. Broadcasts for other downloads, and ones missing the extra (read as -1), are ignored.
     */
    final void listener(final long Id) {
        //注册广播监听系统的下载完成事件。
        IntentFilter intentFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //再次下载时先注销上一次的接收者
        if (broadcastReceiver != null) {
            // Unregistering the previous receiver first keeps a repeated download from leaving two
            // receivers registered.
            unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                long ID = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (ID == Id) {
                    //下载结束（成功或失败）时关闭进度框
                    M.hideProgressDialog();
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(Id);
                    Cursor c = dManager.query(query);
                    // The cursor row for this id gives the file's local URI; an empty cursor or a
                    // null URI ends without installing.
                    if (c.moveToFirst()) {
                        String filePath = c.getString(c
                                .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (filePath != null) {
                            openAPK(filePath);//下载完成后安装APK
                        }
                    }
                    c.close();
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 打开已下载APK程序，自动安装
     * 用于监听
     *
     * @param name APK的路径
     */
    private void openAPK(String name) {
        // name is a URI string, so its path part is taken before the File is built.
        File saveFile = new File(Uri.parse(name).getPath());
        String path = saveFile.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7.0 a file URI may not be shared with another app, so a FileProvider
        // content URI with a read grant is used; older versions get the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容7.0及以上
            uri = FileProvider.getUriForFile(this, "com.brilario.enterprisetrain.FileProvider", new File(path));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(saveFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 系统下载
     *
     * @param context 上下文
     * @param title   通知栏标题
     * @param url     下载连接
     */
    public long downLoadApk(Context context, String title, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //仅在WiFi下下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // Saves under the app's own external Downloads folder with a fixed file name, which
        // openAPK later reaches through the URI that DownloadManager reports.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "企业培训.apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(title);
        request.setDescription("下载完成后请点击打开");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once with the download's id, while the transfer itself continues in
        // the system service.
        long id = downloadManager.enqueue(request);
        return id;
    }


    @Override
    public void initView() {
        ListFragments.add(new QydtFragment());
        ListFragments.add(new XxtdFragment());
        ListFragments.add(new DatiFragment());
        ListFragments.add(new GgtxFragment());
        ListFragments.add(new MineFragment());
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Keeps three pages on each side of the current one alive, so from tab 0 the pages 0 to 3
        // stay built and only page 4 falls outside.
        mainPager.setOffscreenPageLimit(3);
        mainPager.setAdapter(pagerAdapter);
        //默认首次加载页面
        mainGroup.check(R.id.main_rad1);
        mainPager.addOnPageChangeListener(this);

        Intent intent = getIntent();
        // When present and non-empty, PageType is parsed as a tab index, so "3" opens the fourth
        // tab; a non-numeric value makes Integer.valueOf throw.
        if (intent.getStringExtra("PageType") != null && !intent.getStringExtra("PageType").equals("")) {
            String PageType = intent.getStringExtra("PageType");
            mainPager.setCurrentItem(Integer.valueOf(PageType), true);
        } else
            mainPager.setCurrentItem(0, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress dialog still showing from an unfinished download when the activity
        // goes away.
        M.hideProgressDialog();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @OnClick({R.id.main_rad1, R.id.main_rad2, R.id.main_rad3, R.id.main_rad4, R.id.main_rad5})
    public void onViewClicked(View view) {
        // Each radio button moves the pager to its index, and onPageSelected then checks the same
        // button, keeping the two in sync.
        switch (view.getId()) {
            case R.id.main_rad1:
                mainPager.setCurrentItem(0, true);
                break;
            case R.id.main_rad2:
                mainPager.setCurrentItem(1, true);
                break;
            case R.id.main_rad3:
                mainPager.setCurrentItem(2, true);
                break;
            case R.id.main_rad4:
                mainPager.setCurrentItem(3, true);
                break;
            case R.id.main_rad5:
                mainPager.setCurrentItem(4, true);
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors swipes back onto the radio group, the reverse of onViewClicked.
        switch (position) {
            case 0:
                mainGroup.check(R.id.main_rad1);
                break;
            case 1:
                mainGroup.check(R.id.main_rad2);
                break;
            case 2:
                mainGroup.check(R.id.main_rad3);
                break;
            case 3:
                mainGroup.check(R.id.main_rad4);
                break;
            case 4:
                mainGroup.check(R.id.main_rad5);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 110:
                // Repeats the update dialog's dismiss, progress and download steps when the first
                // requested permission is write storage.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    dialogA.dismiss();
                    M.showProgressDialog(activity);
                    String urlc = versiondata.getDownloadurl();
                    long id = downLoadApk(activity, "企业培训", urlc);
                    listener(id);
                }
                break;

        }
    }


    /**
     * Serves the fragments already built in ListFragments instead of creating new ones per
     * position.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ListFragments.get(position);
        }

        @Override
        public int getCount() {
            return ListFragments.size();
        }

        /**
         * The empty override skips FragmentPagerAdapter's own teardown, so pages that leave the
         * offscreen window keep their fragments.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}

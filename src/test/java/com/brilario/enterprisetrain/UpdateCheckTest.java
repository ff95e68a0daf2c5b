package com.brilario.enterprisetrain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.widget.GengxinDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class UpdateCheckTest extends AppTestBase {

    @Test
    public void newerVersionDownloadsAndOpensApk() {
        login("zhangsan");
        MainActivity main = launch(MainActivity.class, new Intent());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GengxinDialog);
        GengxinDialog dialog = (GengxinDialog) ShadowDialog.getLatestDialog();
        assertEquals(server.db.version.upgradetext, dialog.content.getText().toString());
        dialog.ljgx.performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(perms, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(perms);
        main.onRequestPermissionsResult(110, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(dialog.isShowing());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        assertEquals(1, sdm.getRequestCount());
        // the shadow numbers requests from 0
        assertEquals(server.baseUrl() + server.db.version.downloadurl, shadowOf(sdm.getRequest(0)).getUri().toString());
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idleFor(0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
    }

    @Test
    public void mineCheckWithNoNewerVersionToasts() {
        login("zhangsan");
        server.db.version.newversion = M.getVersionName(RuntimeEnvironment.getApplication());
        // requests answer on the calling thread: MainActivity's check is over once the looper is idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad5.performClick();
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
        main.findViewById(R.id.frag_mine_jcgx).performClick();
        idleFor(0);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

}

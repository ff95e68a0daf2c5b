/*
 * Covers the version check run at MainActivity's start and from the Me tab's check button
 * (frag_mine_jcgx), against the stub server's version record. When a newer version is found, a
 * GengxinDialog shows the server's upgrade text. Its ljgx button asks for external-storage
 * permission, answered with request code 110. Only a granted answer closes the dialog and queues a
 * single DownloadManager request for base URL plus downloadurl. A DOWNLOAD_COMPLETE broadcast then
 * closes M.progressDialog and starts an ACTION_VIEW intent for the APK. The tests also check a
 * same-version check (a toast), a failed check (no dialog) and a broadcast sent after the screen
 * is destroyed.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.widget.GengxinDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class UpdateCheckTest extends AppTestBase {

    @Test
    public void newerVersionDownloadsAndOpensApk() {
        login("zhangsan");
        server.db.version.enforce = 1; // forced: no close icon
        MainActivity main = launch(MainActivity.class, new Intent());
        // Waits for the update dialog raised by the start-up check.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GengxinDialog);
        GengxinDialog dialog = (GengxinDialog) ShadowDialog.getLatestDialog();
        assertEquals(server.db.version.upgradetext, dialog.content.getText().toString());
        // With enforce 1 the dialog's close icon is hidden.
        assertEquals(View.GONE, dialog.cancle.getVisibility());
        dialog.ljgx.performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(perms, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // a request cut short answers with empty arrays: nothing starts
        main.onRequestPermissionsResult(110, new String[0], new int[0]);
        assertTrue(dialog.isShowing());
        // The permission is granted on the application's shadow before the answer arrives, so a
        // check of the permission done while handling the answer finds it granted.
        shadowOf(main.getApplication()).grantPermissions(perms);
        main.onRequestPermissionsResult(110, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(dialog.isShowing());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one download is queued.
        assertEquals(1, sdm.getRequestCount());
        // the shadow numbers requests from 0
        assertEquals(server.baseUrl() + server.db.version.downloadurl, shadowOf(sdm.getRequest(0)).getUri().toString());
        // Id 0 matches the queued request. idleFor(0) then runs the receiver's work on the main
        // looper.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idleFor(0);
        assertFalse(M.progressDialog.isShowing());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The started intent carries the APK MIME type, so the package installer can handle it.
        assertEquals("application/vnd.android.package-archive", open.getType());
    }

    // enforce 0: the close icon closes the start dialog; the Me tab's check then downloads once storage is granted
    @Test
    public void mineCheckClosesItsDialogOnThePermissionAnswer() {
        login("zhangsan");
        MainActivity main = launch(MainActivity.class, new Intent());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GengxinDialog);
        GengxinDialog start = (GengxinDialog) ShadowDialog.getLatestDialog();
        // With enforce left at 0 the close icon is visible.
        assertEquals(View.VISIBLE, start.cancle.getVisibility());
        start.cancle.performClick();
        assertFalse(start.isShowing());
        main.mainRad5.performClick();
        // Moves to the Me tab and presses its check button. The wait lasts until a dialog other
        // than the closed start dialog is the latest one.
        main.findViewById(R.id.frag_mine_jcgx).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != start);
        GengxinDialog mine = (GengxinDialog) ShadowDialog.getLatestDialog();
        mine.ljgx.performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(main.getApplication()).grantPermissions(perms);
        main.onRequestPermissionsResult(110, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(mine.isShowing());
        // A single download, started from the Me tab's dialog.
        assertEquals(1, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    // storage granted: the Me tab's download closes its progress at its end; the screen's end releases its listener
    @Test
    public void mineDownloadClosesProgressAndIsReleased() {
        login("zhangsan");
        // A controller is kept so that the test can later pause, stop and destroy the activity
        // itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = c.get();
        // Storage is granted before ljgx is pressed, so the progress dialog is expected straight
        // after the click, with no permission answer in between.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GengxinDialog);
        GengxinDialog start = (GengxinDialog) ShadowDialog.getLatestDialog();
        start.dismiss();
        main.mainRad5.performClick();
        main.findViewById(R.id.frag_mine_jcgx).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != start);
        ((GengxinDialog) ShadowDialog.getLatestDialog()).ljgx.performClick();
        assertTrue(M.progressDialog.isShowing());
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
        main.sendBroadcast(done);
        idleFor(0);
        assertFalse(M.progressDialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // After the activity is destroyed, the same broadcast goes through the application. The
        // test has no assertion after it, so it fails only if handling the broadcast throws.
        c.pause().stop().destroy();
        main.getApplication().sendBroadcast(done);
        idleFor(0);
    }

    @Test
    public void mineCheckWithNoNewerVersionToasts() {
        login("zhangsan");
        // The server reports the app's own version name, so neither check finds a newer version.
        server.db.version.newversion = M.getVersionName(RuntimeEnvironment.getApplication());
        // requests answer on the calling thread: MainActivity's check is over once the looper is idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad5.performClick();
        // After a second of idling the start-up check has shown no dialog.
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
        main.findViewById(R.id.frag_mine_jcgx).performClick();
        idleFor(0);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    // the start's check meets a server error: no dialog
    @Test
    public void failedCheckAtStartShowsNothing() {
        login("zhangsan");
        // With no version record the server's answer to the check is an error.
        server.db.version = null;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        launch(MainActivity.class, new Intent());
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }

}

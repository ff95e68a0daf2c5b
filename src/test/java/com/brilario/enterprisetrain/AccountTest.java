/*
 * Robolectric tests of the account screen against the test server from AppTestBase. They cover
 * showing the profile, replacing the avatar from the camera and the album, changing the password
 * through its checks and an offline failure, and logging out. Each test logs a user in, opens
 * ZhglActivity and waits until the username label shows the loaded account before acting.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.brilario.enterprisetrain.ui.XgmmActivity;
import com.brilario.enterprisetrain.ui.ZhglActivity;
import com.brilario.enterprisetrain.ui.login.LoginActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;
import com.brilario.enterprisetrain.widget.PzDialog;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    /**
     * Idles before each click so the debouncing listener on the bound views does not drop a click
     * that closely follows the previous one.
     */
    static void tap(View v) {
        idleFor(1);
        v.performClick();
    }

    ZhglActivity open() {
        ZhglActivity a = launch(ZhglActivity.class, new Intent());
        // Waits for initData's response, because the fields are filled asynchronously.
        idleUntil(() -> a.zh.getText().toString().equals("zhangsan"));
        return a;
    }

    // camera writes to ZhglActivity.file, the album answers with a content Uri; each is uploaded and becomes the avatar
    @Test
    public void showsAccountAndChangesAvatar() throws Exception {
        login("zhangsan");
        ZhglActivity a = open();
        assertEquals("张三", a.name.getText().toString());
        // MeTabTest.glideModel reveals which URL was handed to Glide for the avatar.
        assertTrue(MeTabTest.glideModel(a.image).contains("[model=" + server.baseUrl() + "/static/avatar1.png"));
        byte[] photo = {1, 2, 3}, picked = {4, 5, 6, 7};
        tap(a.image);
        PzDialog dialog = (PzDialog) ShadowDialog.getLatestDialog();
        dialog.pz.performClick();
        // SelectSure must dismiss the dialog before starting the camera.
        assertFalse(dialog.isShowing());
        Intent camera = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera by writing bytes into the file that select created. The result Intent
        // is null, as a camera writing to EXTRA_OUTPUT may send.
        Files.write(a.file.toPath(), photo);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        String url = server.baseUrl() + "/uploads/1.jpg";
        // Passes only when the server's avatar and the image shown both equal the uploaded URL,
        // which means both upload and changeImage ran.
        idleUntil(() -> url.equals(server.db.users.get(0).avatar) && MeTabTest.glideModel(a.image).contains("[model=" + url));
        assertArrayEquals(photo, server.files.get("/uploads/1.jpg"));

        // Pops the camera Intent so the next peek sees the album request.
        shadowOf(a).getNextStartedActivityForResult();
        tap(a.image);
        ((PzDialog) ShadowDialog.getLatestDialog()).hq.performClick();
        Intent album = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The stream registered below is what openInputStream returns for this Uri, so
        // onActivityResult copies exactly these four bytes.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picked));
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));
        idleUntil(() -> (server.baseUrl() + "/uploads/2.jpg").equals(server.db.users.get(0).avatar));
        // Equal bytes show that the album copy reaches the server unchanged.
        assertArrayEquals(picked, server.files.get("/uploads/2.jpg"));
    }

    // checks in order: new passwords match, old not empty, at least 6; a wrong old password is refused by the server
    @Test
    public void changesPasswordAfterChecks() {
        login("zhangsan");
        ZhglActivity z = open();
        tap(z.xgmm);
        XgmmActivity a = follow(z, XgmmActivity.class);
        // Each row holds old, new, confirm and the expected toast. Order matters because each row
        // passes the checks before its own; row three, for example, has matching, non-empty input
        // but only five characters.
        String[][] cases = {{"", "654321", "654320", "密码需要一致"}, {" ", "654321", "654321", "原密码不可为空"},
                {"123456", "12345", "12345", "新密码长度需要大于6位"}, {"111111", "654321", "654321", "请检查您的原密码是否正确"}};
        for (String[] c : cases) {
            a.lmm.setText(c[0]);
            a.xgmmXmm.setText(c[1]);
            a.xgmmQrmm.setText(c[2]);
            tap(a.sure);
            idleUntil(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the rejected attempts changed the stored password.
        assertEquals("123456", server.db.users.get(0).password);
        assertFalse(a.isFinishing());
        a.lmm.setText("123456");
        a.xgmmXmm.setText("654321");
        a.xgmmQrmm.setText("654321");
        // offline makes the request fail, so the network-error toast appears and the page stays
        // open.
        offline();
        tap(a.sure);
        idleUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        online();
        tap(a.sure);
        idleUntil(a::isFinishing);
        assertEquals("654321", server.db.users.get(0).password);
        // The server's request log must not contain the word "password".
        assertFalse(server.log.toString().contains("password")); // sent in the body, kept out of URLs and logs
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsOut() {
        String token = login("zhangsan");
        ZhglActivity a = open();
        tap(a.exit);
        idleUntil(a::isFinishing);
        // After logout the server no longer knows the token, and both the stored and the in-memory
        // copies are gone.
        assertFalse(server.tokens.containsKey(token));
        assertFalse(SharedPreferenceUtil.contains(a, "Token"));
        assertEquals("", Config.Token);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

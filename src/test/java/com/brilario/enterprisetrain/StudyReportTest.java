/*
 * Checks the study report screen for one logged-in user. Once the report's list has five laid-out
 * rows, the header fields must hold that user's name, account, score, two ranks and a participant
 * count, and each row must show a name and a score. A second launch after offline() must end with
 * the network-error toast.
 */
package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brilario.enterprisetrain.ui.XxbbActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall screen, because RecyclerView.getChildCount only counts rows that are laid out, and the
 * test reads rows 0 to 4.
 */
@Config(qualifiers = "h1000dp")
public class StudyReportTest extends AppTestBase {

    @Test
    public void showsOwnRanksAndRankedList() {
        login("sunqi");
        XxbbActivity a = launch(XxbbActivity.class, new Intent());
        idleUntil(() -> a.rv.getChildCount() == 5);
        assertEquals(Arrays.asList("孙七", "sunqi", "4", "3", "1", "本组2人参与排名"),
                Arrays.asList(a.name.getText().toString(), a.textXh.getText().toString(), a.textFs.getText().toString(),
                        a.xtpm.getText().toString(), a.bzpm.getText().toString(), a.rs.getText().toString()));
        assertEquals(Arrays.asList("赵六", "9 分"), texts(a.rv.getChildAt(0)));
        // Row 2 is the user's own entry (孙七, 4 分), the only row whose view c is checked to be
        // visible.
        assertEquals(View.VISIBLE, a.rv.getChildAt(2).findViewById(R.id.c).getVisibility());
        assertEquals(Arrays.asList("孙七", "4 分"), texts(a.rv.getChildAt(2)));
        // Rows 3 and 4 start with a rank number, while rows 0 and 2 give only a name and a score.
        assertEquals(Arrays.asList("4", "王五", "3 分"), texts(a.rv.getChildAt(3)));
        assertEquals(Arrays.asList("5", "张三", "2 分"), texts(a.rv.getChildAt(4)));
        offline();
        launch(XxbbActivity.class, new Intent());
        idleUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}

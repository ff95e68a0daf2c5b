package com.brilario.enterprisetrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.ui.WzxqActivity;
import com.brilario.enterprisetrain.ui.fragment.XxtdFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

// a tall screen, so that every row is laid out
@Config(qualifiers = "h1200dp")
public class StudyTabTest extends AppTestBase {
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return out;
    }

    static CheckBox tabAt(XxtdFragment f, int i) {
        return f.rva.getChildAt(i).findViewById(R.id.checkbox);
    }

    @Test
    public void studyTab() {
        login("zhangsan");
        MainActivity main = launch(MainActivity.class, new Intent());
        main.mainRad2.performClick();
        XxtdFragment tab = (XxtdFragment) main.pagerAdapter.getItem(1);
        idleUntil(() -> tab.includeRv.getAdapter().getItemCount() == 4);
        idleFor(100);
        assertEquals("企业文化", tabAt(tab, 0).getText().toString());
        assertEquals("安全生产", tabAt(tab, 1).getText().toString());
        assertEquals(true, tabAt(tab, 0).isChecked());
        // pinned articles first, then the chosen tab's page
        assertEquals(List.of("安全生产十条禁令", "企业愿景与核心价值观", "员工行为规范", "公司发展历程"), titles(tab.includeRv));
        assertEquals(View.VISIBLE, tab.includeRv.getChildAt(1).findViewById(R.id.zd).getVisibility());
        assertEquals(View.GONE, tab.includeRv.getChildAt(2).findViewById(R.id.zd).getVisibility());
        // another tab reloads the list
        tab.rva.getChildAt(1).performClick();
        idleUntil(() -> tab.includeRv.getAdapter().getItemCount() == 4);
        idleFor(100);
        assertEquals(List.of("安全生产十条禁令", "企业愿景与核心价值观", "消防器材使用方法", "应急疏散演练要点"), titles(tab.includeRv));
        assertEquals(false, tabAt(tab, 0).isChecked());
        assertEquals(true, tabAt(tab, 1).isChecked());
        tab.includeRv.getChildAt(2).findViewById(R.id.linear).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(WzxqActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("25", it.getStringExtra("WzId"));
        assertEquals("study", it.getStringExtra("TypeTag"));
    }
}

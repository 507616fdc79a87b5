package wifi.twenty.jsix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wifi.wangeng.jsix.R;

public class ToolFrament_ViewBinding implements Unbinder {

    public ToolFrament_ViewBinding(ToolFrament target, View view) {
        target.tabList = c.c(view, R.id.tabList, "field 'tabList'",RecyclerView.class);
        View view1;
        // Each button view is fetched once, then reused for both the field and its listener.
        view1 = c.b(view, R.id.ip, "field 'ip' and method 'onClick'");
        target.ip = c.a(view1, R.id.ip, "field 'ip'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        view1 = c.b(view, R.id.compass, "field 'compass' and method 'onClick'");
        target.compass = c.a(view1, R.id.compass, "field 'compass'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view1 = c.b(view, R.id.level, "field 'level' and method 'onClick'");
        target.level = c.a(view1, R.id.level, "field 'level'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        view1 = c.b(view, R.id.flash, "field 'flash' and method 'onClick'");
        target.flash = c.a(view1, R.id.flash, "field 'flash'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        view1 = c.b(view, R.id.password, "field 'password' and method 'onClick'");
        target.password = c.a(view1, R.id.password, "field 'password'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        // ivNpc is bound but gets no click listener.
        target.ivNpc = c.c(view, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
    }

}

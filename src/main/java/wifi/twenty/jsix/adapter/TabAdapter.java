/*
 * Adapter for the TabModel grid: each item_tab cell shows the model's title and a status word
 * taken from con.
 */
package wifi.twenty.jsix.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import wifi.twenty.jsix.entity.TabModel;
import wifi.wangeng.jsix.R;

/**
 * Items of the check grid: the title, and 正常 once the item is checked (con == 1).
 */
public class TabAdapter extends BaseQuickAdapter<TabModel, QuickViewHolder> {

    public TabAdapter(List<TabModel> list) {
        super(list);
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_tab, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TabModel item) {
        // Only con == 1 shows 正常; 0 or any other value shows 未检测. The text changes only when the
        // item is bound again.
        holder.setText(R.id.title, item.title).setText(R.id.status, item.con == 1 ? "正常" : "未检测");
    }
}

/*
 * Adapter for lists of HomeModel name and value pairs, one item_device row per model. The list
 * passed to the constructor becomes the adapter's data.
 */
package wifi.twenty.jsix.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import wifi.twenty.jsix.entity.HomeModel;
import wifi.wangeng.jsix.R;

/**
 * Name and value rows of the check page.
 */
public class DeviceAdapter extends BaseQuickAdapter<HomeModel, QuickViewHolder> {

    public DeviceAdapter(List<HomeModel> list) {
        super(list);
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        return new QuickViewHolder(R.layout.item_device, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HomeModel item) {
        // setText returns the holder, so both texts are set in one chain.
        holder.setText(R.id.name, item.name).setText(R.id.value, item.value);
    }
}

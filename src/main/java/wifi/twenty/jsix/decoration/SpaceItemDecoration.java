/*
 * Spaces the items of a RecyclerView grid. Each item's left and right insets come from its column,
 * so every item gives up the same total width. Items from the second row on get rowSpace above
 * them.
 */
package wifi.twenty.jsix.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid: rowSpace above every row but the first, columnSpace between columns, shared
 * so that every column keeps the same width.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public SpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and columnSpace 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
        // 10, 0. Each item loses 20 in width, and every gap between columns is 10 + 20 = 30.
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        outRect.top = position >= spanCount ? rowSpace : 0;
    }
}

/*
 * Grid layout manager that passes every constructor argument straight to RecyclerView's
 * GridLayoutManager and changes no behaviour.
 */
package com.alberia.xinfang.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

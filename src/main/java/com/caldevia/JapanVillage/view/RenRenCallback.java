/*
 * Configures ItemTouchHelper for swipes only: drag flags are 0, and the swipe flags allow left and
 * right.
 */
package com.caldevia.JapanVillage.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片左右滑走的基本回调（人人影视式卡片）；卡片的具体处理见 CardTouchHelperCallback。
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    public RenRenCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returns false because no drag direction is enabled, so a move is never reported as done.
        return false;
    }

    /**
     * This base leaves the adapter untouched after a swipe.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

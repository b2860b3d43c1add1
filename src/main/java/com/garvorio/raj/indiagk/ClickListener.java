package com.garvorio.raj.indiagk;

import android.view.View;

/**
 * Told by RecyclerTouchListener which row was tapped or long-pressed, with the row's view and
 * its adapter position.
 */
public interface ClickListener {

    /**
     * position can be RecyclerView.NO_POSITION (-1) when the row has no adapter position.
     */
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}

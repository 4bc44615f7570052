/*
 * Receives the tapped row's view and its adapter position from RecyclerTouchListener.
 */
package listeners;

import android.view.View;

/**
 * A tap or a long press on a row of a list.
 */
public interface ClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}

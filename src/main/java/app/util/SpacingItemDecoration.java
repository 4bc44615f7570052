package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A custom {@link RecyclerView.ItemDecoration} that adds consistent spacing around each item
 * in a {@link RecyclerView}, and an additional top margin to the first item.
 *
 * <p><strong>Usage:</strong></p>
 * <pre>{@code
 * SpacingItemDecoration decoration = new SpacingItemDecoration(16); // 16 px spacing
 * recyclerView.addItemDecoration(decoration);
 * }</pre>
 *
 * <p>- All items will receive spacing on the left, right, bottom, and the first item also gets top spacing.</p>
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    /**
     * Constructs a decoration with specified spacing.
     *
     * @param spacing The spacing (in pixels) to apply around each item.
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Defines the offsets for each item in the RecyclerView.
     *
     * @param outRect The rectangle to receive the offsets.
     * @param view    The child view for the item.
     * @param parent  The RecyclerView this decoration is being attached to.
     * @param state   The current state of the RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {

        // Every item gets left and right spacing. In a multi-column layout, two neighbouring items
        // together leave 2 × spacing between them.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Only adapter position 0 gets a top inset. Other items rely on the bottom inset of the
        // item above, so the gaps are not doubled. With spacing 16 there are 16 px above the first
        // item, 16 px between items and 16 px below the last. An item with no adapter position
        // (-1) gets 0.
        outRect.top = (parent.getChildAdapterPosition(view) == 0) ? spacing : 0;
    }
}

/*
 * Builds the marker window's contents as a fresh two-line layout on every call, with the title
 * above a bold snippet, and leaves the frame to the map.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The window over the pickup marker: its title and, below it, the driver's arrival (minutes while
 * the driver is found, the clock time while the driver is on the way).
 */
public class InfoWindowText implements GoogleMap.InfoWindowAdapter {

    /** Marker tags: the snippet is a number of minutes, or a time of day. */
    public static final String NOW = "now";
    public static final String SCHEDULED = "scheduled";

    private final Context context;

    public InfoWindowText(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null tells the map to draw its default window frame and ask getInfoContents
        // for what goes inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // New views are made on each call, so nothing from a previous marker carries over.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(marker.getTitle());
        TextView snippet = new TextView(context);
        // A null snippet leaves the second line empty, but the line is still added.
        snippet.setText(marker.getSnippet());
        snippet.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);
        layout.addView(snippet);
        return layout;
    }
}

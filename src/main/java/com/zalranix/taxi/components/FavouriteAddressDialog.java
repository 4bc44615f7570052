/*
 * Offers a home or work choice in a full-width, content-height dialog and forwards each tap to an
 * abstract callback. Views are looked up in the constructor, but click listeners are attached in
 * onCreate, so taps are handled only once the dialog has been created by showing it. Each listener
 * calls a private helper that invokes the matching callback.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalranix.taxi.R;

/**
 * Simple two-option dialog allowing the user to select their "Home" or "Work"
 * address slot.
 */
public abstract class FavouriteAddressDialog extends Dialog {

    private final androidx.appcompat.widget.LinearLayoutCompat workLayout;
    private final androidx.appcompat.widget.LinearLayoutCompat homeLayout;

    public FavouriteAddressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_favourite_address);

        homeLayout = (androidx.appcompat.widget.LinearLayoutCompat) findViewById(R.id.llHomeAddress);
        workLayout = (androidx.appcompat.widget.LinearLayoutCompat) findViewById(R.id.llWorkAddress);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // ── Abstract callbacks ────────────────────────────────────────────────────

    /** User selected "Home" option. */
    public abstract void onHomeAddressSelected();

    /** User selected "Work" option. */
    public abstract void onWorkAddressSelected();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are wired here rather than in the constructor; each lambda goes through a
        // helper that ignores the clicked view.
        homeLayout.setOnClickListener(view -> onHomeLayoutClick(view));
        workLayout.setOnClickListener(view -> onWorkLayoutClick(view));
    }

    private void onHomeLayoutClick(View view) {
        onHomeAddressSelected();
    }

    private void onWorkLayoutClick(View view) {
        onWorkAddressSelected();
    }
}

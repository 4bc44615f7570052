package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalranix.taxi.R;

/**
 * Simple dialog that allows selecting either the camera or the gallery
 * as the image source.
 */
public abstract class ChoosePictureDialog extends Dialog implements View.OnClickListener{

    private final ImageView cameraButton;
    private final ImageView galleryButton;

    public ChoosePictureDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_picture);

        cameraButton  = (ImageView) findViewById(R.id.ivCamera);
        galleryButton = (ImageView) findViewById(R.id.ivGallery);

        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);

        // The width is changed on the attributes object directly, with no setAttributes call.
        getWindow().getAttributes().width = LinearLayout.LayoutParams.MATCH_PARENT;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No dimming behind the dialog, so the screen underneath stays fully visible.
        getWindow().setDimAmount(0.0f);
    }

    // ── Abstract callbacks ────────────────────────────────────────────────────

    /** User chose to take a photo with the camera. */
    public abstract void onCameraClick();

    /** User chose to pick a photo from the gallery. */
    public abstract void onGalleryClick();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCamera:  onCameraClick();  break;
            case R.id.ivGallery: onGalleryClick(); break;
        }
    }
}

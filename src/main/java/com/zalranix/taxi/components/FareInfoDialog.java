/*
 * Untitled dialog that loads the car photo from the given URL with Glide and closes when its close
 * button is tapped.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalranix.taxi.R;

/**
 * The driver's car, as its photo.
 */
public class FareInfoDialog extends Dialog {

    public FareInfoDialog(Context context, String carImageUrl) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fare_info);
        ImageView carImage = findViewById(R.id.ivCarImage);
        // If the image fails to load, the bundled driver_car drawable is shown instead.
        Glide.with(context).load(carImageUrl).error(R.drawable.driver_car).into(carImage);
        findViewById(R.id.btnCloseCarImage).setOnClickListener(view -> dismiss());
    }
}

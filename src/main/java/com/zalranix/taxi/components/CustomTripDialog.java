/*
 * Non-cancellable dialog fragment whose one button runs a callback the host supplies through
 * setOnConfirm. The dialog neither cancels the trip nor dismisses itself; the host's Runnable has
 * to do both.
 */
package com.zalranix.taxi.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalranix.taxi.R;

/**
 * Shown while the trip has no driver who accepted it; its one button cancels the trip.
 */
public class CustomTripDialog extends DialogFragment {

    private Runnable onConfirm;

    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside touches are ignored, so the button is the only way out.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_custom_trip, container, false);
        view.findViewById(R.id.btnCancelTripNoDriver).setOnClickListener(v -> {
            // With no callback set, the button does nothing.
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        return view;
    }
}

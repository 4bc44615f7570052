package com.zalranix.refactor.taxi.ui.ompay;

import androidx.activity.ComponentActivity;

import mm.u_2;

/**
 * Supplies creation extras for the lazy view model, preferring a given producer over the activity
 * defaults.
 */
public final class CreationExtrasProvider extends u_2 implements lm.a_2 {
    final lm.a_2 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(lm.a_2 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final x3.a_2 b() {
        x3.a_2 extras;
        lm.a_2 producer = this.extrasProducer;
        // A null producer, or one that yields null, falls back to the activity's default creation
        // extras.
        if (producer != null) {
            extras = (x3.a_2) producer.b();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}

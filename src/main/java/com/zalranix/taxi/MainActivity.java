/*
 * Pre-sign-in screen that hands the stored country list to the shared trip singleton and opens the
 * login screen. onCreate points the sign-in button at this activity's own onClick. That click
 * reads the countries from the preference helper, stores them on CurrentTrip so later screens can
 * offer them, and passes the first one as the default.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import java.util.ArrayList;

/**
 * The screen before sign-in: it offers the countries the server serves to the sign-in screens
 * and opens LoginActivity with the first of them.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnSignIn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSignIn) {
            // At least one stored country is needed, because get(0) below is taken without a size
            // check.
            ArrayList<Country> countries = preferenceHelper.getCountries();
            CurrentTrip.getInstance().setCountryCodes(countries);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("country", countries.get(0));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}

/*
 * Hosts the Compose UI and picks one screen per composition from the navigator's bookingsShown
 * flag. It also passes the answer to the location permission request on to the activity's
 * HomeViewModel.
 */
package com.zalranix.taxi.ui.screens.home

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.home.HomeScreen
import com.zalranix.taxi.HiltBaseActivity
import com.zalranix.taxi.ui.home.HomeViewModel
import navigation.Navigator
import ui.bookings.MyBookingsKt

/**
 * The host of the Compose home: it is injected from the app's graph, and its view models come
 * from the graph's factory. It shows the home, or My bookings when the navigator opens it.
 */
class ComposeMainActivity : HiltBaseActivity() {

    /**
     * Made on first use, inside setContent, and it holds this activity.
     */
    val navigator by lazy { Navigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            if (navigator.bookingsShown) {
                // Back is handled here only while bookings show; on the home screen the system
                // default applies.
                BackHandler { navigator.navigateBack() }
                MyBookingsKt.MyBookings(navigator, currentComposer, 0)
            } else {
                HomeScreen(navigator)
            }
        }
    }

    /** The answer to the home map's location request (1234). */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1234) {
            // An empty result array counts as denied, and only the first result is read.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // ViewModelProvider returns the HomeViewModel already in this activity's store, and
            // creates one only when none exists.
            ViewModelProvider(this)[HomeViewModel::class.java].setLocationPermission(granted)
        }
    }
}

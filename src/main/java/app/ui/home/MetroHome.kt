/*
 * Builds the home screen: a full-screen map with a header, a current-location button and a footer
 * sheet, all driven by one HomeViewModel. On first composition it starts a repeating timer loop,
 * checks fine location permission and reads the last known location, which moves the camera. A
 * separate effect animates the camera whenever the view model's camera trigger changes, then
 * clears its locating flag.
 */
package app.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.component.MetroBottomSheets
import app.ui.component.MetroHeaders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.rememberCameraPositionState
import com.zalranix.taxi.R
import com.zalranix.taxi.ui.home.HomeViewModel
import com.zalranix.taxi.ui.screens.home.ComposeMainActivity
import androidx.compose.runtime.currentComposer
import navigation.Navigator
import timber.log.Timber
import kotlinx.coroutines.delay

@SuppressLint("MissingPermission", "MutableCollectionMutableState")
@Composable
fun MetroHome(
    navigator: Navigator,
    onDrawerClick: () -> Unit
) {
    val ctx = LocalContext.current

    // viewModel() scopes the HomeViewModel to the nearest ViewModelStoreOwner, and this one
    // instance is passed to the footer and to requestLocation.
    val viewModel: HomeViewModel = viewModel()

    // Remembered so that recomposition reuses one client instead of creating a new one.
    val fusedLocationProviderClient =
        remember { LocationServices.getFusedLocationProviderClient(ctx) }

    // CAMERA
    val cameraPositionState = rememberCameraPositionState {
        // Sets only the starting position; later moves come from requestLocation and the trigger
        // effect below.
        position = CameraPosition.fromLatLngZoom(viewModel.target, viewModel.zoom)
    }

    LaunchedEffect(cameraPositionState) {

    }

    // Refresh periodically, waiting the view model's timer interval between calls
    LaunchedEffect(Unit) {
        // Loops until the composable leaves composition, which cancels the effect's coroutine. The
        // interval is read on each pass, so a changed nearbyTimerState.seconds applies to the next
        // wait; for example, 5 seconds gives delay(5000).
        while (true) {
            viewModel.tick()
            Timber.d("NEAR_BY_DEBUG:: Timer: ${viewModel.nearbyTimerState.seconds}")
            delay(viewModel.nearbyTimerState.seconds * 1000L)
        }
    }

    // Animate the camera whenever the trigger changes
    LaunchedEffect(viewModel.cameraTrigger) {
        // animate suspends for the 1000 ms animation. If the trigger changes mid-animation, this
        // coroutine is cancelled and restarted, so setLocating(false) runs only after an animation
        // completes.
        cameraPositionState.animate(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    viewModel.target,
                    viewModel.zoom,
                    0f,
                    0f
                )
            ),
            1000
        )
        viewModel.setLocating(false)
    }

    // Location permission and last known location
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition and not on recomposition.
        requestLocation(
            ctx,
            viewModel,
            fusedLocationProviderClient,
            cameraPositionState
        )
    }

    // System back press is forwarded to the navigator
    BackHandler {
        navigator.navigateBack()
    }

    /* ---------------------------------------------------------
        UI
     ---------------------------------------------------------*/
    Box {

        // MAP
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(isMyLocationEnabled = true)
        ) { }

        // NoOpAction fills the first callback, so that action does nothing when invoked.
        MetroHeaders.HomeHeader(NoOpAction, onDrawerClick, currentComposer, 0)

        // LOCATION ICON
        Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {

            Box(
                Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFFE9E9E9)))),
            ) {
                Row(
                    Modifier.padding(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.weight(1f))
                    Image(
                        painterResource(R.drawable.icon_current_location),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Only flags locating in the view model; the trigger effect above is
                            // what moves the camera and clears the flag.
                            viewModel.setLocating(true)
                        }.size(45.dp)
                    )
                }
            }

            MetroBottomSheets.MetroHomeFooter(
                viewModel
            )
        }
    }
}


/**
 * Records the permission if it is already granted, and otherwise asks the activity for it with
 * request code 1234. Either way it then queries the last known location without waiting for the
 * permission answer. ctx must be a ComposeMainActivity, or the casts throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun requestLocation(
    ctx: Context,
    viewModel: HomeViewModel,
    client: FusedLocationProviderClient,
    cameraPositionState: CameraPositionState
) {

    val permission = Manifest.permission.ACCESS_FINE_LOCATION

    val isGranted =
        ContextCompat.checkSelfPermission(
            ctx,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    if (isGranted) {
        viewModel.setLocationPermission(true)
    } else {
        ActivityCompat.requestPermissions(ctx as ComposeMainActivity, arrayOf(permission), 1234)
    }

    val lastLocation = client.lastLocation
    client.lastLocation
    // Binding the listener to the activity means it is removed if the activity stops before the
    // task completes.
    lastLocation.addOnCompleteListener(ctx as ComposeMainActivity) { task ->
        // A device without a last known place keeps the defaults.
        if (task.isSuccessful && task.result != null) {
            // Stored first so the non-null assertions below read the value just set.
            viewModel.location = task.result

            viewModel.setUserLatLng(
                LatLng(
                    viewModel.location!!.latitude,
                    viewModel.location!!.longitude
                )
            )

            // Move the camera to the user's location
            val pos = CameraPosition.fromLatLngZoom(viewModel.target, viewModel.zoom)
            // Assigning position jumps the camera without animation, using target and zoom as they
            // stand after setUserLatLng.
            cameraPositionState.position = pos

        } else {
            Timber.tag("myLocation").d("Current location is null. Using defaults.")
        }
    }
}

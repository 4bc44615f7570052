/*
 * Stand-in for maps-compose (com.google.maps.android:maps-compose), which needs the Play services
 * maps: the GoogleMap composable shows the stand-in MapView of stubs/ and keeps the camera that
 * its CameraPositionState moves.
 */
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** The map's settings that the app sets. */
data class MapProperties(val isMyLocationEnabled: Boolean = false)

/** Where the map's camera looks; moves go to the map once it is shown. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {

    private var current by mutableStateOf(position)
    internal var map: GoogleMap? = null

    var position: CameraPosition
        get() = current
        set(value) {
            current = value
            map?.moveCamera(CameraUpdateFactory.newCameraPosition(value))
        }

    /** Moves the camera; the stand-in's map moves at once, whatever the duration. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        val shown = map ?: return
        shown.animateCamera(update, durationMs, null)
        current = shown.cameraPosition
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    content: @Composable () -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            MapView(context).apply {
                onCreate(null)
                getMapAsync { map ->
                    map.isMyLocationEnabled = properties.isMyLocationEnabled
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionState.position))
                    // The map is never watched for user moves, so position keeps the last value
                    // set here, while maps-compose tracks gestures.
                    cameraPositionState.map = map
                }
            }
        },
        modifier = modifier
    )
    content()
}

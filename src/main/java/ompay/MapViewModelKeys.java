/*
 * Returns a fixed class-name string, so it has to change if MapViewModel is renamed or moved.
 */
package ompay;

/**
 * The key under which the graph provides MapViewModel: its class name.
 */
public final class MapViewModelKeys {

    private MapViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.taxi.ui.metro.map.MapViewModel";
    }
}

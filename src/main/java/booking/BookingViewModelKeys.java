package booking;

/**
 * The key under which the graph provides GooglePlacesViewModel: its class name.
 */
public final class BookingViewModelKeys {

    private BookingViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.refactor.taxi.ui.google.places.GooglePlacesViewModel";
    }
}

package compose;

/**
 * The key under which the graph provides MapViewModel: its class name.
 */
public final class ComposeViewModelKeys {

    private ComposeViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.taxi.ui.metro.map.MapViewModel";
    }
}

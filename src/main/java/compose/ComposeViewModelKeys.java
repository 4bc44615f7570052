/*
 * Returns a fixed string, so renaming or moving the view model class without changing it leaves
 * the key stale.
 */
package compose;

/**
 * The key under which the graph provides FribePlacesViewModel: its class name.
 */
public final class ComposeViewModelKeys {

    private ComposeViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel";
    }
}

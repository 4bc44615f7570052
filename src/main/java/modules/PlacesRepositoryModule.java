package modules;

import remote.RideApi;
import repository.PlacesRepository;

/**
 * The map screens' place lookups over the ride API.
 */
public final class PlacesRepositoryModule {

    private PlacesRepositoryModule() {
    }

    /**
     * Makes a new repository on every call; having one shared instance depends on how the graph
     * calls this method.
     */
    public static PlacesRepository provide(ActivityRetainedModule module, RideApi rideApi) {
        return new PlacesRepository(rideApi);
    }
}

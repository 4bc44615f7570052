package modules;

import remote.RideApi;
import retrofit2.Retrofit;

/**
 * The ride API on the backend's client.
 */
public final class RideApiModule {

    private RideApiModule() {
    }

    public static RideApi provide(ActivityRetainedModule module, Retrofit retrofit) {
        return retrofit.create(RideApi.class);
    }
}

/*
 * Entry point that supplies the dependencies of a RideBookingFragment.
 */
package app.booking;

public interface FragmentInjector {
    void inject(RideBookingFragment fragment);
}

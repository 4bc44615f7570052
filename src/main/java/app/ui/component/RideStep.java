/*
 * Seven ride stages, ordered LOCATIONS through BOARD_OUT; entries lists them in that order.
 */
package app.ui.component;

public enum RideStep {
    LOCATIONS,
    SCHEDULE,
    BOOKING,
    PAYMENT,
    PICKUP_WALK,
    BOARD_IN,
    BOARD_OUT;

    private static final kotlin.enums.EnumEntries<RideStep> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

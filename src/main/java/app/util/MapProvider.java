package app.util;

/**
 * Supported map providers in the app.
 */
public enum MapProvider {
    /**
     * The string given to each constant is discarded, so only name() and ordinal() tell providers
     * apart.
     */
    GOOGLE("google"), FRIBE("fribe");

    /**
     * Constructs a new {@code MapProvider} enum value.
     *
     * @param name the name of the provider; it is not stored
     */
    MapProvider(String name) {}
}

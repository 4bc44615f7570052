package modules;

/**
 * The module that provides the ride API and the places repository; the graph makes one instance.
 */
public final class ActivityRetainedModule {
}

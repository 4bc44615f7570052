package app.listener;

/**
 * Passed to AppUtils' progress dialogs by the screens that show them.
 */
public interface ProgressListener {
}

package app.ui.component;

/**
 * Default is declared first, so its ordinal is 0. entries follows declaration order.
 */
public enum ConfirmationMode {
    Default,
    Confirmed;

    private static final fm.a_2 entries = fm.b_2.a(values());
}

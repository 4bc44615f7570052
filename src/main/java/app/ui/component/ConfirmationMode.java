/*
 * Two-state enum, Default or Confirmed; entries holds its constants as EnumEntries.
 */
package app.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConfirmationMode {
    Default,
    Confirmed;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}

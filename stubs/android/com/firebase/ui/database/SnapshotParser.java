/*
 * Stand-in for FirebaseUI (its database module needs Firebase Realtime Database, not served):
 * turns a child of the listened path into a row's model.
 */
package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DataSnapshot snapshot);
}

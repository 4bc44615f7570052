/*
 * Stand-in for Firebase Realtime Database: a place in the tree that can be listened to.
 */
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The listener hears the value now and after each change under this place. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(this, listener);
        database.register(registration);
        registration.deliver();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // This removes the listener from every path, not only from this one as Firebase does, and
        // this stub never calls onCancelled.
        database.unregister(listener);
    }

    static final class Registration {
        final String path;
        final ValueEventListener listener;
        private final Query query;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.path = query.path;
            this.listener = listener;
        }

        void deliver() {
            DataSnapshot snapshot = new DataSnapshot(query.path, query.database.get(query.path));
            FirebaseDatabase.onMain(() -> listener.onDataChange(snapshot));
        }
    }
}

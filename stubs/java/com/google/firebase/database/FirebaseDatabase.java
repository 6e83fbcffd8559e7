package com.google.firebase.database;

import java.util.Collections;

/**
 * Stand-in for the Firebase Realtime Database client, which is not served: the database tree is
 * read from the local JSON file that the system property "firebase.database.file" names.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }
}

package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): why the database could not be read.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

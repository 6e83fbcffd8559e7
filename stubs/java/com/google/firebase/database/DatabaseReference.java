package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in (see FirebaseDatabase): a path in the database tree of the local JSON file.
 */
public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file now and delivers the node's snapshot on the main thread, or onCancelled when
     * the file can't be read or parsed.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String file = System.getProperty("firebase.database.file");
            DataSnapshot snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            for (String name : path) {
                snapshot = snapshot.child(name);
            }
            DataSnapshot node = snapshot;
            main.post(() -> listener.onDataChange(node));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
    }
}

package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage, a server that can't be had here: the folder that the system
 * property firebase.storage.dir names stands for the bucket.
 */
public class FirebaseStorage {
    public static FirebaseStorage getInstance() {
        // A new instance on each call; the SDK returns one shared instance.
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}

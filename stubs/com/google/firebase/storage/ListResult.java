package com.google.firebase.storage;

import java.util.List;

/** Stand-in for a ListResult of the storage stand-in: the listed items. */
public class ListResult {
    public final List<StorageReference> items;

    public ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}

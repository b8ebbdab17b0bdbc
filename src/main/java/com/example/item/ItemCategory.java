/*
 * Immutable pair of an id and a name; the test stores a list of these and reads it back through
 * Utils.
 */
package com.example.item;

public class ItemCategory {

    private final String id;
    private final String name;

    public ItemCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

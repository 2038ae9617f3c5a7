/*
 * Holds one animation's file name, which also serves as its storage path segment.
 */
package app.animlist;

public class AnimationItem {
    public String name;

    public AnimationItem(String name) {
        this.name = name;
    }
}

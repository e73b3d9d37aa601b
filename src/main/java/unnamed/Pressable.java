/*
 * Element that can be switched between pressed and released through setPressed.
 */
package unnamed;

/**
 * 可按下的元素
 */
public interface Pressable {

    void setPressed(boolean pressed);
}

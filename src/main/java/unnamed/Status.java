/*
 * A single mutable string holder that a reporting side fills in through setValue.
 */
package unnamed;

/**
 * 上报方写回的状态值
 */
public class Status {
    public String value;

    public void setValue(String value) {
        this.value = value;
    }
}

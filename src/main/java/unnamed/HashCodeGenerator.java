/*
 * Turns each input into the decimal text of its String hashCode.
 */
package unnamed;

public class HashCodeGenerator implements StringGenerator {
    @Override
    public String generate(String input) {
        return String.valueOf(input.hashCode());
    }
}

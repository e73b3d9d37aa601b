/*
 * Contract for deriving one string from a given base string.
 */
package unnamed;

	public interface StringGenerator {
		public String generate(String baseString);
	}

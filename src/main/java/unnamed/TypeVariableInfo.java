package unnamed;

/** A type variable of Java code, as a type parameter resolver looks it up. */
public interface TypeVariableInfo {
}

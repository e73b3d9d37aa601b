package unnamed;

/** The declaration that contains a type parameter. */
public interface DeclarationContainer {
}

package unnamed;

/** The log target {@link Log2#getLogger()} hands out: the plain {@link Log2} writing to the system log. */
public class DefaultLogTarget extends Log2 {
}

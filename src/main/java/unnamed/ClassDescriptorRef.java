package unnamed;

/** A class as the type-descriptor sources look it up. */
public interface ClassDescriptorRef {
}

package unnamed;

/** A declared element found in a {@link DescriptorScope}. */
public interface AdDescriptor {
}

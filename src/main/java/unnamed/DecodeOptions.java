package unnamed;

/**
 * The options of one decode, as the image-loading copies ({@link ResourceDecoder},
 * {@link ModelSourceLoader}) pass them; none of their decoders reads an option.
 */
public final class DecodeOptions {
}

/*
 * A single-method contract that can be written as a lambda. parse passes on IOException from the
 * JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one animation value of type {@code V} from the JSON of a Lottie file, scaled by {@code scale}. */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}

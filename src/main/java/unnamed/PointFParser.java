/*
 * Reads two numbers, bare or wrapped in a JSON array, into a ScaleXY whose components are divided
 * by 100 and then multiplied by scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public class PointFParser implements ValueParser<ScaleXY> {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public ScaleXY parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Extra values after the first two are skipped so endArray meets the closing bracket; e.g.
        // [50, 200, 0] with scale 2 gives (1.0, 4.0).
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new ScaleXY((x / 100f) * scale, (y / 100f) * scale);
    }
}

/*
 * Reads one rectangle shape object from a Lottie JSON stream, mapping its keys to the name,
 * position, size, corner radius and hidden flag, and builds a RectangleShape from them. Keys it
 * does not know are skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {

    /**
     * selectName returns the index into this list, so the switch cases 0 to 4 depend on this
     * order; for example "r" gives 3, the corner radius.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of(
            "nm", "p", "s", "r", "hd");

    /**
     * The reader must already be inside the object; the loop reads name/value pairs until hasNext
     * is false and consumes neither the opening nor the closing brace.
     */
    public static RectangleShape parse(JsonReader reader, LottieSource composition)
            throws IOException {
        // Keys missing from the JSON leave their value null, or false for hidden.
        String name = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableFloatValue cornerRadius = null;
        AnimatablePointValue2 size = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PointFParser2.parse(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parseSize(reader, composition);
                    break;
                case 3:
                    cornerRadius = AnimatableValueParser.parseCornerRadius(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Consumes the value of an unrecognised key, so the next selectName starts at
                    // a name.
                    reader.skipValue();
            }
        }

        return new RectangleShape(name, position, size, cornerRadius, hidden);
    }
}

/*
 * Gives an ExtractorsFactory an entry point that takes a URI and response headers but only
 * forwards to the no-argument createExtractors, so the factory alone decides the result.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/** The URI/headers form of {@link ExtractorsFactory#createExtractors()}: the headers do not change the list. */
public final class ExtractorFactoryHelper {
    private ExtractorFactoryHelper() {}

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}

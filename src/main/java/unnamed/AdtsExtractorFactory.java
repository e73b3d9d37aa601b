/*
 * Provides ExoPlayer with ADTS extractors through one shared instance. The URI-and-map overload
 * hands itself to ExtractorFactoryHelper, and the no-argument overload returns whatever
 * AdtsExtractor.FACTORY creates.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

import java.util.Map;

public final class AdtsExtractorFactory implements ExtractorsFactory {
    public static final AdtsExtractorFactory INSTANCE = new AdtsExtractorFactory();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return AdtsExtractor.FACTORY.createExtractors();
    }
}

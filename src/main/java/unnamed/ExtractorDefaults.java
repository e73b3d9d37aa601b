/*
 * Returns ExoPlayer's default container extractors, creating a new DefaultExtractorsFactory and a
 * new array of extractors on every call.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;

/** The default set of container extractors (ExoPlayer's default factory). */
public final class ExtractorDefaults {
    private ExtractorDefaults() {}

    public static Extractor[] getExtractors() {
        return new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory().createExtractors();
    }
}

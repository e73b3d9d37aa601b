/*
 * Supplies ExoPlayer extractors: the no-argument method returns the ExtractorDefaults array, and
 * the Uri/Map overload hands this factory to ExtractorFactoryHelper. INSTANCE gives callers one
 * shared factory.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/**
 * {@link ExtractorsFactory} implementation whose extractors come from {@link ExtractorDefaults}.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorFactoryHelper.createExtractors(this, uri, map);
  }

  @Override
  public final Extractor[] createExtractors() {
    return ExtractorDefaults.getExtractors();
  }
}

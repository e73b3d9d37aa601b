/*
 * Supplies AMR audio extractors to ExoPlayer through one shared factory instance.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

public final class AmrExtractorFactory
        implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map overload hands this factory to ExtractorFactoryHelper.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Delegates to ExoPlayer's built-in AMR factory, so the extractors are what it creates.
        return AmrExtractor.FACTORY.createExtractors();
    }

    /**
     * 单例实例，用于创建AMR音频提取器
     */
    public static final AmrExtractorFactory instance = new AmrExtractorFactory();

}

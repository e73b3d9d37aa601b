package unnamed;

import java.util.List;

public final class DvbDecoder extends SubtitleDecoder {
    public final PageDecoder decoder;

    public DvbDecoder(List<byte[]> bytes) {
        super("DvbDecoder");
        // The first initialization block carries the two values the page decoder is built from.
        BitReader reader = new BitReader(bytes.get(0));
        int xResolution = reader.readInt();
        int yResolution = reader.readInt();
        this.decoder = new PageDecoder(xResolution, yResolution);
    }

    @Override
    public SubtitleResult decode(byte[] bytes, int length, boolean add) {
        // Drop the decoder's earlier state before decoding this chunk.
        if (add)
        this.decoder.clear();

        SubtitleOutput ret = new SubtitleOutput(this.decoder.decode(bytes, length));

        return ret;
    }
}

package unnamed;

/** The parts of a playback setup. */
public final class PlaybackComponents {

    /** One part of a playback setup. */
    public interface PlaybackComponent {
    }
}

/*
 * Implements PlaybackComponents.PlaybackComponent without adding any members or behaviour.
 */
package unnamed;

public class EmptyPlaybackComponent implements PlaybackComponents.PlaybackComponent {
}

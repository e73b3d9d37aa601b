// Stand-in for DSBridge's CompletionHandler (DSBridge is on JitPack only): how a bridged native method answers the page.
package wendu.dsbridge;

/**
 * It is not generic and has no setProgressData, unlike DSBridge's CompletionHandler<T>.
 */
public interface CompletionHandler {

    void complete(String retValue);

    void complete();
}

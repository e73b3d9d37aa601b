/*
 * Callback interface that receives one Result through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(Result result);
}

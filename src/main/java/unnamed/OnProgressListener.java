/*
 * Callback that receives a single integer progress value.
 */
package unnamed;

public interface OnProgressListener{
	public void onProgress(int progress);
}

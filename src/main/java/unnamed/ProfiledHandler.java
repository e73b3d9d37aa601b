/*
 * Implements the AdListener3 callbacks inside a timing wrapper. Each method reads
 * System.currentTimeMillis, runs its body, and subtracts the start time from a second reading. It
 * prints the elapsed milliseconds followed by "ms)" only when that difference is above one fixed
 * threshold, which all six methods share. Only load and preload act on the request: they call
 * onAdShow and onAdFailed2 on it.
 */
package unnamed;

public class ProfiledHandler implements AdListener3 {
    @Override
    public void removeItem(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
            long duration = System.currentTimeMillis() - startTime;
            // The comparison is strict, so an elapsed time exactly equal to the threshold prints
            // nothing.
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }
    

    @Override
    public void load(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
            // The ad callback runs between the two clock reads, so its running time is what gets
            // measured and reported.
            request.onAdShow();
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }


    @Override
    public void preload(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
            // As in load, the failure callback sits between the clock reads and is the only work
            // timed here.
            request.onAdFailed2();
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }

    @Override
    public <T> void request(int event, T data, ResultCallback5<T> callback) {
        long startTime = System.currentTimeMillis();

        
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }


    @Override
    public void addItem(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }


    @Override
    public void setLabel(String message) {
        long startTime = System.currentTimeMillis();

        
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }
}

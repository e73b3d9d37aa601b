/*
 * Ties one ad position's config and source id to an ad handler and starts loading it off the
 * calling thread. startLoad is the entry point: when the inherited handler is non-null it calls
 * loadAdAsync, which hands loadAdInBackground to AsyncExecutor. That task gives the handler the
 * position config and then runs an AdHandlerChecker on it. The callback overrides do nothing
 * beyond timing themselves, isAvailable reports true, and getSourceId returns the id given to the
 * constructor.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

public class AdPositionHandler extends AbstractAdController {
   public PositionConfigBean positionConfig;
   public String sourceId;

   /**
    * Listener and handler go up to AbstractAdController unchanged; positionConfig and sourceId are
    * stored as given, with no null check.
    */
   public AdPositionHandler(AdListener3 adListener, XYAdHandler ad, PositionConfigBean positionConfig, String sourceId) {
      super(adListener, ad, 2);
      this.positionConfig = positionConfig;
      this.sourceId = sourceId;
   }

   private void loadAdInBackground() {
      long start = System.currentTimeMillis();
      // The config is set first so the handler already holds it when the checker built around that
      // same handler calls check().
      this.handler.setPositionConfig(this.positionConfig);
      (new XYAdHandler.AdHandlerChecker(this.handler)).check();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println(cost + "ms)");
      }

   }

   public final void loadAdAsync() {
      long start = System.currentTimeMillis();
       // This only schedules the work, so the elapsed time measured below covers submitting the
       // task, not the load itself.
       AsyncExecutor.execute(()-> {
         loadAdInBackground();
       });

       long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println(cost + "ms)");
      }

   }

   @Override
   public void onAdShow() {
      long start = System.currentTimeMillis();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println( cost + "ms)");
      }

   }

   @Override
   public void onLoaderReady(AdLoader loader) {
      long start = System.currentTimeMillis();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println(cost + "ms)");
      }

   }

   @Override
   public String getSourceId() {
      long start = System.currentTimeMillis();
      String result = this.sourceId;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println(cost + "ms)");
      }

      return result;
   }

   @Override
   public void startLoad() {
       long start = System.currentTimeMillis();
      // With no handler the call returns without loading and without any error or callback.
      if (this.handler != null) {
          loadAdAsync();
      }

       long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println(cost + "ms)");
      }

   }

   @Override
   public boolean isAvailable() {
      long start = System.currentTimeMillis();
      // Fixed to true: availability depends neither on the config nor on any load result.
      boolean result = true;
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println( cost + "ms)");
      }

      return result;
   }

   @Override
   public void onAdFailed2() {
      long start = System.currentTimeMillis();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println( cost + "ms)");
      }

   }

   @Override
   public void onAdDestroy() {
      long start = System.currentTimeMillis();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1732262845734L) {
         System.out.println( cost + "ms)");
      }

   }
}

/*
 * Tracks one ad request for a handler: it keeps the best AdLoader offered to it, wraps the delay
 * task's callback so load results update its AdState and reach the AdListener3, and tears itself
 * down in destroy. dispatchLoader either keeps the highest-priority loader locally when the
 * handler has no loader chain, or offers the loader to every link reached through advance.
 * requestLoad builds a fresh callback with createCallback and dispatches the handler's delay task
 * with it. That callback sets state 1 on load or 2 on failure, then calls listener.load or
 * listener.preload unless destroy has already run.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;

public abstract class AbstractAdController implements AdRequest2 {
	
	public int mode;
	
	public AdListener3 listener;
	
	public AdLoader pendingLoader;
	
	/**
	 * destroyed is set only by destroy and silences the listener calls in the callbacks from
	 * createCallback; ready is written only through setReady.
	 */
	public boolean destroyed, ready;
	
	public AdState state;
	
	public XYAdHandler handler;

	public AdEventListener2 adItem;

    public List<AdEventListener2> loaderList;
    
    public AdCallback callback;

	public AbstractAdController(AdListener3 listener, XYAdHandler handler,int mode) {
		this.listener = listener;
		this.mode = mode;
		this.handler = handler;
		// State code 0 is the starting value; the callbacks replace it with 1 or 2, and destroy
		// replaces it with -1.
		this.state = new AdState(0);
	}

    @Override
	public void destroy() {

        adItem = null;
        callback = null;
        handler = null;

        if (listener != null)
			listener.removeItem(this);
		
		state = new AdState(-1);
		
		destroyed = true;
    }

	// moves to the next element of the loader chain
	public final AdLoaderChain advance(AdLoaderChain before) {

		// An AdWaterfallManager link continues to its pending loader, while every other link
		// continues to its parent, so the walk in dispatchLoader ends when one of these returns
		// null.
		if (before instanceof AdWaterfallManager) {
			return ((AdWaterfallManager) before).getPendingLoader();
		} else {
			return before.getParent();
		}
	}
    
	public boolean isReady() {

        return ready;
    }
    
    @Override
    public void onStateChanged(int state, double load) {

    }

	@Override
	public void dispatchLoader(AdLoader ldr) {

	    StringDecoder.decode("");
	    new StringBuilder().append(StringDecoder.decode(""))
	            .append(getMessage())
	            .append(StringDecoder.decode(""))
	            .append(StringDecoder.decode(ldr.getAdSource() != null && ldr.getAdSource().getStrategy() != null
	                    && ldr.getAdSource().getStrategy().isPrimaryMode() ? "" : ""))
	            .append(StringDecoder.decode(""))
	            .append(ldr.getPositionId())
	            .append(StringDecoder.decode(""))
	            .append(ldr.getSourceId())
	            .append(StringDecoder.decode(""))
	            .append(ldr.getPriority()).toString();

		AdLoaderChain before = handler != null ? handler.getLoaderChain() : null;
		if (before == null) {
			// no loader chain yet: keep the loader with the highest priority
			if (pendingLoader == null || pendingLoader.getPriority() < ldr.getPriority()) {
				pendingLoader = ldr;
			}
		} else {
			// Offers the loader to each link, from the handler's chain head to the last link that
			// advance reaches.
			while (before != null) {
				before.updateBest(ldr);
				before = advance(before);
			}
		}
	}
	
    public AdCallback createCallback(AdEventListener2 listener, List<AdEventListener2> loaderList) {

		adItem = listener;
        this.loaderList = loaderList;
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + getMessage() + StringDecoder.decode("");
        
        callback = new LoaderCallback(listener, loaderList) {
            
			@Override
			public void onAdLoaded() {

                StringDecoder.decode("");
                String message = StringDecoder.decode("") + AbstractAdController.this.getMessage()
                        + StringDecoder.decode("");
                // A new AdState object is built on each result, so a state returned earlier by
                // getState does not see this change.
                AbstractAdController.this.state = new AdState(1);
                
                // After destroy the state still changes, but the listener is not told.
                if (!AbstractAdController.this.destroyed) {
                    XYAdHandler handler = AbstractAdController.this.handler;
                    if (handler != null) 
						AbstractAdController.this.state.setResult(handler.getAdLoader());
                    AbstractAdController.this.listener.load(AbstractAdController.this);
                }
                
            }

			@Override
			public void onAdFailed(String message) {

                StringDecoder.decode("");
                String failure = StringDecoder.decode("") + AbstractAdController.this.getMessage()
                        + StringDecoder.decode("") + message;
                AbstractAdController.this.state = new AdState(2);
                AbstractAdController.this.state.setMessage(message);
                
                if (!AbstractAdController.this.destroyed) {
                    AbstractAdController.this.listener.preload(AbstractAdController.this);
                }
            }
        };
        return callback;
    }
    
    @Override
    public void requestLoad(AdCallback callback) {

        if (isAvailable()) {
            StringDecoder.decode("");
            StringBuilder builder = new StringBuilder();

            builder.append(StringDecoder.decode(isPrimaryMode() ? "" : "")).append(StringDecoder.decode("")).append(getMessage()).append(StringDecoder.decode("")).toString();
            
            AdDelayTask delayedTask = (AdDelayTask) handler.getDelayTask();
            
            AdEventListener2 listener = delayedTask.getListener();
            List<AdEventListener2> loaderList = delayedTask.getLoaderList();
            
            // When the task already carries a LoaderCallback from an earlier requestLoad, its
            // inner listener and list are unwrapped, so callbacks do not nest on repeated
            // requests.
            if (listener instanceof LoaderCallback) {
                LoaderCallback loaderCallback = (LoaderCallback) listener;
                listener = loaderCallback.getListener();
                loaderList = loaderCallback.getLoaderList();
            }
            
            // The old callback is cleared before the task is dispatched again with the new one.
            delayedTask.setCallback(null);
            delayedTask.dispatch(createCallback(listener, loaderList));
        }
    }

    @Override
    public boolean isPrimaryMode() {
	    // Only mode 1 counts as primary; any other value, including 0, does not.
	    return mode == 1;
    }

    @Override
    public String getMessage() {
	    // Returns an empty string after destroy, because destroy clears handler.
	    return handler != null ? handler.getPositionId() : "";
    }
    
    @Override
    public void setReady(boolean ready) {

        this.ready = ready;
    }
    
    @Override
    public AdState getState() {
        return state;
    }
    
    // 仍在排队；链上已开始加载的加载器
    public volatile boolean pending;
    public final List<AdLoader> startedLoaders = new java.util.ArrayList<>();

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public void onLoaderStarted(AdLoader loader) {
        // Additions are serialized by locking on the list itself.
        synchronized (startedLoaders) {
            startedLoaders.add(loader);
        }
    }

    @Override
    public void reportResult(AdLoader ldr) {

		// Passes the loader to the listener with code 3 and a null third argument.
		listener.request(3, ldr, null);
    }
}

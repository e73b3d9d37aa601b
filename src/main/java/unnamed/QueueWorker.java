/*
 * Queues bridge messages and dispatches them on a worker task started on demand. onMessage wraps
 * and queues a message and launches run on the bridge's executor only while running is false. run
 * dispatches to the bridge until a timed poll and a locked recheck both come back empty.
 */
package unnamed;

import java.util.logging.Level;

public final class QueueWorker implements Runnable, MessageListener {
	
	public final BridgeHub bridge;
	public final MessageQueue queue;
	
	public volatile boolean running;
	
	public QueueWorker(BridgeHub bridge) {
		this.bridge = bridge;
		this.queue = new MessageQueue();
		}
	
	@Override
	public void run() {
		boolean idle = false;
		try {
			while(true) {
				BridgeMessage message = queue.poll(1000);
				
				if(message == null) {
					// The empty recheck and running = false share the lock onMessage uses, so a
					// late message is either taken here or sees running false and starts a new
					// worker.
					synchronized(this) {
						message = queue.pollNow();
						
						if(message == null) {
							running = false;
							idle = true;
							return;
							}
						}
					}
				
				bridge.dispatch(message);
				}
			}
		catch(InterruptedException e) {
			bridge.logger()
				.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
			}
		finally {
			// After an interrupt or a dispatch exception, running is reset so the next onMessage
			// starts a fresh worker.
			if(!idle) {
				running = false;
				}
			}
		}
	
	@Override
	public void onMessage(Severity severity, Object rawMessage) {
		BridgeMessage message = BridgeMessage.create(severity, rawMessage);
		
		synchronized(this) {
			queue.offer(message);
			
			if(!running) {
				running = true;
				bridge.taskExecutor().execute(this);
				}
			}
		}
	
	}

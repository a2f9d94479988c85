/*
 * Base for background work: run calls execute, then notifies the listener, if set, on the same
 * thread.
 */
package nav.jobs;

public abstract class Job implements Runnable {

    public interface Listener {

        public void onFinished(Job me);
    }

    public Listener listener;

    @Override
    public final void run() {
        execute();
        if (listener != null) {
            listener.onFinished(this);
        }
    }

    public abstract void execute();
}

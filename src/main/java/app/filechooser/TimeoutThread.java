package app.filechooser;

/**
 * A thread that starts another thread and waits for it up to a timeout.
 */
public class TimeoutThread extends Thread {

   /**
    * Initial state, before the watched thread has finished or timed out.
    */
   public static final int STATE_STARTED = 1;

   /**
    * Constant indicating the thread finished within the timeout.
    */
   public static final int STATE_FINISHED = 2;

   /**
    * Constant indicating the thread timed out.
    */
   public static final int STATE_TIMED_OUT = 3;

   /**
    * The thread to watch.
    */
   private Thread t;

   /**
    * The timeout in milliseconds.
    */
   private int timeout = 60000;

   /**
    * The state of the thread.
    */
   private int state;

   public TimeoutThread(int timeout, Thread t) {
      this.timeout = timeout;
      this.t = t;
      this.state = STATE_STARTED;
   }

   public void run() {
      if (t != null) {
         long startTime = System.currentTimeMillis();
         t.start();
         while (t.isAlive()) {
            // Busy-waits, yielding to other threads, until the watched thread
            // ends or the timeout elapses.
            if (System.currentTimeMillis() - startTime >= timeout) {
               break;
            } else {
               // Let the other threads run.
               Thread.yield();
            }
         }
         if (t.isAlive()) {
            state = STATE_TIMED_OUT;
         } else {
            state = STATE_FINISHED;
         }
      }
   }

   public int getStatus() {
      return state;
   }
}

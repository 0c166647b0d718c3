/*
 * Counts down whole seconds on a background thread and reports each tick to a listener with the
 * remaining seconds, an mm:ss text and a percentage of the starting maximum. startTimer sets both
 * values and creates a fresh thread through init(). The loop runs only while threadShouldWork is
 * true and the running thread is still the one stored in thread. stopTimer and the time-up path
 * end it by clearing the flag and nulling the field. Listener callbacks run on that background
 * thread, not on the UI thread.
 */
package com.torvira.baarnet.Utils;

public class UTimer {

    /**
     * volatile, so the worker sees the field set to null by another thread and leaves its loop.
     */
    private volatile Thread thread;
    private boolean threadShouldWork;
    private OnTimeChangedListener onTimeChangeListener;

    /**
     * maxTime is the 100% base for the percentage. Both values default to 60, and stopTimer puts
     * remainingTime back to 60.
     */
    private int maxTime = 60, remainingTime = 60;

    private void init() {

        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // ticks once per second while the timer is running
                while (threadShouldWork && Thread.currentThread() == thread) {

                    try {

                        // The value is decremented before the callback, so a start at 60 reports
                        // 59 first. When 0 is reached it is reported, and onTimeUp fires on the
                        // next tick, one second later.
                        if (remainingTime > 0) {
                            remainingTime--;
                            if (onTimeChangeListener != null)
                                onTimeChangeListener.onTimeChanged(remainingTime, convertTime(), getRemainingTimePercent());
                        } else
                            if (onTimeChangeListener != null) {
                                // Time-up fires and stops the loop only when a listener is set.
                                // Without one, the loop keeps sleeping at 0 until stopTimer is
                                // called.
                                onTimeChangeListener.onTimeUp();
                                pauseTimer();
                            }

                        // The sleep comes after the callback, so the first tick arrives right
                        // after start, with no initial one-second wait.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds a new thread on every call because a Java Thread can be started only once. setTime is
     * the starting remaining seconds and maxTimeInSec is the percentage base, which must not be 0.
     */
    public void startTimer(int maxTimeInSec, int setTime) {
        remainingTime = setTime;
        maxTime = maxTimeInSec;
        init();
        threadShouldWork = true;
        thread.start();
    }

    private void resumeTimer(int setTimeInSec) {
        remainingTime = setTimeInSec;
        threadShouldWork = true;
        thread.start();
    }

    // Note: in pause state time doesn't change
    private void pauseTimer() {
        if (thread != null){
            threadShouldWork = false;
            Thread.interrupted();
            thread = null;
        }
    }

    public void stopTimer(){
        if (thread != null){
            threadShouldWork = false;
            thread.interrupt();
            thread = null;
            remainingTime = 60;
        }
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    //------- Setter methods -------//

    public UTimer setOnTimeChangeListener(OnTimeChangedListener value) {
        onTimeChangeListener = value;
        return this;
    }

    private String convertTime(){
        // Integer division already floors: 125 gives min 2 and re 5, shown as "02:05". Minutes of
        // 10 or more print without padding, so 600 gives "10:00".
        int min = (int)Math.floor(remainingTime / 60);
        int re = remainingTime % 60;
        if (min < 10) return "0" + min + ":" + (re < 10 ? "0"+re : re);
        else return min + ":" + (re < 10 ? "0"+re : re);
    }

    private int getRemainingTimePercent(){
        // Multiplies before dividing to keep integer precision, e.g. 45 of 60 gives 4500/60 = 75.
        return (remainingTime * 100 / maxTime);
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int remainingTimeInSec, String convertedTime, int remainingTimePercent);
        void onTimeUp();
    }
}

/*
 * Static registry of repeating callbacks on the main thread. addEventListener gives each timer the
 * next short id, stores it in the map and posts it; each run reposts itself until its count runs
 * out, and then leaves the map.
 */
package com.h.a.z.u.u;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Timers on the main looper, each known by the id addEventListener gives.
 */
public final class TimerManager {
	private static final HashMap<Short, Timer> timers = new HashMap<Short, Timer>();
	/**
	 * Ids start at 1. Past 32767 they wrap to -32768, so an old id can come round again.
	 */
	private static short lastId = 0;

	private static final class Timer implements Runnable {
		final Handler handler = new Handler(Looper.getMainLooper());
		final short id;
		final ITimerListener listener;
		final int delay;
		final byte type;
		final Object data;
		int times;

		Timer(short id, ITimerListener listener, int delay, byte type, int times, Object data) {
			this.id = id;
			this.listener = listener;
			this.delay = delay;
			this.type = type;
			this.times = times;
			this.data = data;
		}

		@Override
		public void run() {
			// Reschedules before calling the listener, so removeEventListener inside onTimer
			// cancels the next run. With times 3 the listener is called three times; with times 1
			// or less it is called once.
			if (--times > 0)
				handler.postDelayed(this, delay);
			else
				timers.remove(id);
			listener.onTimer(type, data);
		}
	}

	/**
	 * Calls the listener after delayMillis, times times over.
	 */
	public static short addEventListener(ITimerListener listener, int delayMillis, byte type, int times, Object data) {
		short id = ++lastId;
		Timer timer = new Timer(id, listener, delayMillis, type, times, data);
		timers.put(id, timer);
		timer.handler.postDelayed(timer, delayMillis);
		return id;
	}

	public static void removeEventListener(short id) {
		Timer timer = timers.remove(id);
		// Unknown or finished ids are ignored.
		if (timer != null)
			timer.handler.removeCallbacks(timer);
	}
}

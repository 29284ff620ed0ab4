package com.solrovia.commonlib.event;

import android.content.Intent;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one listener per event type: adding a listener for a type replaces the one before it.
 * Events are delivered at once on the thread that fires them.
 */
public class EventManager {

	private static final Map<EventType, EventListener> listeners = new EnumMap<>(EventType.class);

	public static synchronized void addListener(EventType eventType, EventListener listener) {
		listeners.put(eventType, listener);
	}

	public static synchronized void removeListener(EventType eventType) {
		listeners.remove(eventType);
	}

	public static void fireEvent(EventType eventType) {
		fireEvent(eventType, null);
	}

	public static void fireEvent(EventType eventType, Intent intent) {
		EventListener listener;
		synchronized (EventManager.class) {
			listener = listeners.get(eventType);
		}
		if (listener != null) {
			listener.onEvent(eventType, intent);
		}
	}
}

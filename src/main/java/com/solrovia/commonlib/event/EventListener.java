package com.solrovia.commonlib.event;

import android.content.Intent;

public interface EventListener {
	/**
	 * The intent carries the event's extras; it is null when the event was fired without one.
	 */
	void onEvent(EventType eventType, Intent intent);
}

/*
 * Receives the game's role data for an activity as a JSON string.
 */
package com.torberio.game.proxy;

import android.app.Activity;

public interface XMExtDataListener {
	void setExtData(Activity activity, String extJsonStr);
}

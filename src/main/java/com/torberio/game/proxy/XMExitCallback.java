/*
 * Notified by an XMExiter when the game may finish.
 */
package com.torberio.game.proxy;

public interface XMExitCallback {
	void onExit();
}

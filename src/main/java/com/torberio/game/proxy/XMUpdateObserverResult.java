/*
 * Outcome of an update check: whether an update is needed, plus the server's message, both fixed
 * at construction.
 */
package com.torberio.game.proxy;

public class XMUpdateObserverResult {
	private boolean needUpdate;
	private String message;

	public XMUpdateObserverResult(boolean needUpdate, String message) {
		this.needUpdate = needUpdate;
		this.message = message;
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public String getMessage() {
		return message;
	}
}

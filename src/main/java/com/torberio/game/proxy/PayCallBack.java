package com.torberio.game.proxy;

/**
 * The game's payment callback, handed in through XMPayParams.
 */
public interface PayCallBack {
}

// Stand-in for the Downjoy channel SDK, which no registry serves: see Downjoy.java.
package com.downjoy;

public interface CallbackListener<T> {
	void callback(int statusCode, T data);
}

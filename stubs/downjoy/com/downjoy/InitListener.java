// Stand-in for the Downjoy channel SDK, which no registry serves: see Downjoy.java.
package com.downjoy;

public interface InitListener {
	void onInitComplete();
}

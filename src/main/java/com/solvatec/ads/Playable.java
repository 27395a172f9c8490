/*
 * Contract for an item that can begin, pause, clear and report its state.
 */
package com.solvatec.ads;

public interface Playable {
	void begin();
	void pause();
	void clear();
	boolean isRunning();
	boolean isRunning2();
	boolean isCleared();
	boolean isEquivalentTo(Playable other);
	boolean isComplete2();
}

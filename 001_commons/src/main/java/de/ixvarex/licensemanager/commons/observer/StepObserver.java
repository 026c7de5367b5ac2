/*
 * Callback receiving a step name and an action number.
 */
package de.ixvarex.licensemanager.commons.observer;

public interface StepObserver {
	void nextStep(String name, int currentAction);
}

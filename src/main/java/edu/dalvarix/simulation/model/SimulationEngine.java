/*
 * Abstract stepper whose nextStep advances once and returns false when finished.
 */
package edu.dalvarix.simulation.model;

public abstract class SimulationEngine {

  public SimulationEngine() 
  {
  }
  
  public abstract boolean nextStep();

}

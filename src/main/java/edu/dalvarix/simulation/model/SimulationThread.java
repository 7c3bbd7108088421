/*
 * Runnable loop that steps an engine and notifies the simulation's listeners after each step that
 * succeeds, pausing 50 ms between steps.
 */
package edu.dalvarix.simulation.model;

public class SimulationThread implements Runnable
{
  private Simulation sim;
  private SimulationEngine engine;
  private volatile boolean isRunning;
  public SimulationThread(Simulation simulation, SimulationEngine eng)
  {
    this.sim = simulation;
    this.engine = eng;
    this.isRunning = true;
  }

  public void stopSimulation() {
    isRunning = false;
  }

  public boolean isRunning() {
     return isRunning;
  }

  public void run() 
  {
    // Ends when another thread clears the volatile flag, when nextStep returns false, or on
    // interruption.
    while( isRunning && engine.nextStep() )
    {
      sim.fireModelChangedEvent( null );
      try { Thread.sleep( 50 ); } 
      catch( InterruptedException ie )
      {
        ie.printStackTrace();
        stopSimulation();
      }
    }
    stopSimulation();
  }
}

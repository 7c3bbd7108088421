/*
 * Abstract base that keeps a simulation clock and a list of change listeners, which are notified
 * in the order they were added.
 */
package edu.dalvarix.simulation.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Simulation 
{

  protected double current_time;
  
  public Simulation() {
    this.current_time = 0;
  }
  
  public double getCurrentTime() 
  {
	  // Rounds to one decimal place; for example, 1.26 becomes round(12.6) = 13, which gives 1.3.
	  return Math.round(current_time*10) / 10.0;
  }

  public void setCurrentTime( double new_time ) { 
    this.current_time = new_time; }

  // setup listeners
  private List<ModelChangeListener> listeners = new ArrayList<ModelChangeListener>();
  public void addModelChangeListener( ModelChangeListener mcl ) 
  { 
    // Duplicate registrations are ignored, so each listener is notified once per event.
    if( ! listeners.contains( mcl ) ) listeners.add( mcl ); 
  }
  public void fireModelChangedEvent( Object env ) { 
    for ( ModelChangeListener mcl : listeners )
      mcl.modelChangeEvent( env );
      
	
  }
  
}

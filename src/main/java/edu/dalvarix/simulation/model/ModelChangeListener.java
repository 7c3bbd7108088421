/*
 * Callback that receives each model-change notification with an optional payload object.
 */
package edu.dalvarix.simulation.model;

public interface ModelChangeListener
{

  public void modelChangeEvent( Object env );


}

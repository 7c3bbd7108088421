package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.experiments.inclinedplane.simulation.InclinedPlaneSimulationEngine;
import edu.dalvarix.simulation.model.SimulationThread;
import edu.dalvarix.simulation.view.SimulationControlJPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Controller associated with the Simulation Control panel
 */
public class SimulationController implements ActionListener {

    /**
     * Panel for the simulation control
     */
    private SimulationControlJPanel view;

    /**
     * Simulation engine for the inclined plane
     */
    private InclinedPlaneSimulationEngine engine;

    /**
     * Model for the inclined plane
     */
    private InclinedPlaneModel model;

    /**
     * Thread for the simulation
     */
    private SimulationThread simThread;

    /**
     * Creates a new SimulationController for the specified experiment
     * 
     * @param sim_panel
     *            Panel for the simulation control
     * @param ip_model
     *            The experiment model
     */
    public SimulationController(SimulationControlJPanel sim_panel,
            InclinedPlaneModel ip_model) {
        view = sim_panel;
        model = ip_model;
        // Stays null until the first run. isRunning treats null as not running.
        simThread = null;

        // Both buttons share this listener, and actionPerformed tells them apart by source
        // identity.
        view.getRunButton().addActionListener(this);
        view.getResetButton().addActionListener(this);

        // One engine is created here and shared by every SimulationThread built in runExperiment.
        engine = new InclinedPlaneSimulationEngine(model);

    }

    /**
     * Checks if results are available
     * 
     * @return True if not running a simulation
     */
    public boolean resultsAvailable() {
        // Only the inverse of isRunning, so results count as available before any run has
        // happened.
        return !isRunning();
    }

    /**
     * Checks if a simulation thread is running
     * 
     * @return True if the simulation thread is running
     */
    public boolean isRunning() {
        if (simThread != null) {
            if (simThread.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
        if (e.getSource() == view.getRunButton()) {
            runExperiment();
        } else if (e.getSource() == view.getResetButton()) {
            resetExperiment();
        } else {
            throw new IllegalArgumentException(
                    "Received button from unknown source! "
                            + e.getSource().toString());
        }
    }

    /**
     * Creates a new thread to run a simulation
     */
    public void runExperiment() {
        // A Run while a run is going is ignored, so resetExperiment can always stop the one thread.
        if (isRunning()) return;
        simThread = new SimulationThread(model, engine);

        // The simulation runs on its own Thread, off the event dispatch thread.
        Thread t = new Thread(simThread);
        t.start();
    }

    /**
     * Resets the experiment. Turns off the simulation, if running.
     */
    public void resetExperiment() {
        // Also reached from start-up with no thread yet, hence the null check.
        if (simThread != null) {
            simThread.stopSimulation();

        }

        // State is reset and listeners notified even when no simulation was running.
        model.setCurrentTime(0);
        model.setBallAgainstRamp();
        model.fireModelChangedEvent(null);
    }

}

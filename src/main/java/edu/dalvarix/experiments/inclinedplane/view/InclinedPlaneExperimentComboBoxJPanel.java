/*
 * Assembles the full experiment screen by placing a canvas, a results panel, simulation controls,
 * the variable drop-downs and a pedagogy panel at fixed pixel positions. One InclinedPlaneModel is
 * handed to both the canvas and the results panel, so they reflect the same simulation. The
 * drop-down panel and the controls are created without the model and are reached through the
 * getters, so they can be wired up elsewhere.
 */
package edu.dalvarix.experiments.inclinedplane.view;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.simulation.view.PedagogyJPanel;
import edu.dalvarix.simulation.view.SimulationControlJPanel;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class InclinedPlaneExperimentComboBoxJPanel extends JPanel {
	private InclinedPlaneCanvas inclinedPlaneCanvas1;
	private PedagogyJPanel pedagogyPanel;
	private InclinedPlaneComboBoxJPanel inclinedPlaneComboBoxExperiment;
	private SimulationControlJPanel simulationControlJPanel1;
	private InclinedPlaneSimulationJPanel inclinedPlaneSimulationJPanel1;
	private InclinedPlaneModel model;
	
	/**
	* Main method to display this JPanel inside a new JFrame.
	*/
	public static void main(String[] args) {
		// Builds the frame on the Swing event thread through invokeLater, as Swing expects for
		// creating components.
		SwingUtilities.invokeLater(new Runnable () {
			public void run() {
				JFrame frame = new JFrame();
				frame.getContentPane().add(new InclinedPlaneExperimentComboBoxJPanel(new InclinedPlaneModel()));
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.pack();
				frame.setVisible(true);
			}
		});
	}

	/**
	 * Uses a fresh model of its own; pass a model to the other constructor to share it with
	 * outside code.
	 */
	public InclinedPlaneExperimentComboBoxJPanel() {
		super();
		model = new InclinedPlaneModel();
		initGUI();
	}
	
	public InclinedPlaneExperimentComboBoxJPanel(InclinedPlaneModel m) {
		model = m;
		initGUI();
	}
	
	private void initGUI() {
		try {
			// With a null layout nothing is positioned automatically: every child needs the
			// setBounds call given below, or it keeps a zero size and does not appear, and the
			// 1328 by 568 preferred size only matters to a parent layout or to pack.
			this.setLayout(null);
			this.setPreferredSize(new Dimension(1328, 568));
			{
				simulationControlJPanel1 = new SimulationControlJPanel();
				this.add(simulationControlJPanel1);
				simulationControlJPanel1.setBounds(309, 274, 191, 71);
				simulationControlJPanel1.setBorder(BorderFactory.createTitledBorder("Simulation Controls"));
			}
			{
				inclinedPlaneComboBoxExperiment = new InclinedPlaneComboBoxJPanel();
				this.add(inclinedPlaneComboBoxExperiment);
				inclinedPlaneComboBoxExperiment.setBounds(19, 355, 484, 201);
				inclinedPlaneComboBoxExperiment.setBorder(BorderFactory.createTitledBorder("Simulation Variables"));
			}
			{
				// Built with the shared model, which it registers with as a listener, so its
				// labels update on each model change.
				inclinedPlaneSimulationJPanel1 = new InclinedPlaneSimulationJPanel(model);
				this.add(inclinedPlaneSimulationJPanel1);
				inclinedPlaneSimulationJPanel1.setBounds(19, 272, 284, 71);
				inclinedPlaneSimulationJPanel1.setBorder(BorderFactory.createTitledBorder("Simulation Results"));
			}
			{
				inclinedPlaneCanvas1 = new InclinedPlaneCanvas(model);
				this.add(inclinedPlaneCanvas1);
				inclinedPlaneCanvas1.setBounds(7, 6, 491, 253);
			}
			{
				pedagogyPanel = new PedagogyJPanel();
				this.add(this.getPedagogyPanel());
				pedagogyPanel.setBounds(510, 12, 758, 544);
				pedagogyPanel.getSubmit().setBounds(606, 469, 73, 26);
				pedagogyPanel.getHistory().setBounds(164, 333, 631, 18999985);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public InclinedPlaneCanvas getInclinedPlaneCanvas1() {
		return inclinedPlaneCanvas1;
	}

	public InclinedPlaneComboBoxJPanel getInclinedPlaneExperimentJPanel() {
		return inclinedPlaneComboBoxExperiment;
	}

	public SimulationControlJPanel getSimulationControlJPanel1() {
		return simulationControlJPanel1;
	}
	
	public PedagogyJPanel getPedagogyPanel() {
		return pedagogyPanel;
	}
}

/*
 * Lays out a Run and a Reset button side by side in the panel's default flow layout at a fixed
 * preferred size. No listeners are attached here, so callers add behaviour through the two
 * getters, and main shows the panel alone in a frame.
 */
package edu.dalvarix.simulation.view;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Panel holding the Run and Reset buttons of the simulation.
 */
public class SimulationControlJPanel extends JPanel {

    private JButton runButton;
    private JButton resetButton;

    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.getContentPane().add(new SimulationControlJPanel());
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        f.pack();
        f.setVisible(true);
    }

    public SimulationControlJPanel() {
        initGUI();
    }

    private void initGUI() {
        try {
            setPreferredSize(new Dimension(140, 48));
            runButton = new JButton();
            add(runButton);
            runButton.setText("Run");

            resetButton = new JButton();
            add(resetButton);
            resetButton.setText("Reset");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	
	/**
	 * Returns the live button so a caller can attach the action that starts a run.
	 */
	public JButton getRunButton() {
		return runButton;
	}
	
	public JButton getResetButton() {
		return resetButton;
	}

}

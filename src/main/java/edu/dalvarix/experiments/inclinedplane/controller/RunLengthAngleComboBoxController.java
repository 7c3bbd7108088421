/*
 * Sets the run angle from the selected combo index, places the ball against the ramp, and fires
 * the model change event. The constructor attaches the controller to the combo.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class RunLengthAngleComboBoxController implements ActionListener {

	private JComboBox combo;

	private InclinedPlaneModel model;

	public RunLengthAngleComboBoxController(JComboBox combo,
	        InclinedPlaneModel model) {
		this.combo = combo;
		this.model = model;
		this.combo.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		// Index i means 10 + 10i degrees, in radians. Index 0 gives 10 degrees and index 2 gives
		// 30. No selection (-1) gives 0.
		model.setRunTheta(Math.toRadians(10 + 10 * combo.getSelectedIndex()));
		model.setBallAgainstRamp();
		model.fireModelChangedEvent(null);
	}
}

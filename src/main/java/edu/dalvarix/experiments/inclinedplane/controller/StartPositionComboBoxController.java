/*
 * Sets the ball's start fraction from the selected combo index, places the ball against the ramp,
 * and fires the model change event.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class StartPositionComboBoxController implements ActionListener {

	private JComboBox combo;

	private InclinedPlaneModel model;

	public StartPositionComboBoxController(JComboBox combo,
	        InclinedPlaneModel model) {
		this.combo = combo;
		this.model = model;
		this.combo.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		// Index i gives 0.5 + 0.5i: index 0 gives 0.5 and index 1 gives 1.0. No selection (-1)
		// gives 0.0.
		model.setBallStartPercent(0.5 + .5 * combo.getSelectedIndex());
		model.setBallAgainstRamp();
		model.fireModelChangedEvent(null);
	}
}

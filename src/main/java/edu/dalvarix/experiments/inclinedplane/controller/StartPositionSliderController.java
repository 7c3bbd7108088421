/*
 * Sets the ball's start fraction from a slider's percent value, places the ball against the ramp,
 * and fires the model change event. It registers on the slider when constructed.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StartPositionSliderController implements ChangeListener {

	private JSlider positionSlider;

	private InclinedPlaneModel model;

	public StartPositionSliderController(JSlider positionSlider,
	        InclinedPlaneModel model) {
		this.positionSlider = positionSlider;
		this.model = model;
		this.positionSlider.addChangeListener(this);
	}

	public void stateChanged(ChangeEvent e) {
		// Only the slider passed to the constructor is accepted; any other source stops with an
		// exception.
		if(e.getSource() != positionSlider) {
			throw new IllegalArgumentException("Source not: " + positionSlider.toString());
		}
		// Dividing by 100.0 keeps the result fractional, so 75 becomes 0.75; integer division
		// would give 0.
		model.setBallStartPercent(positionSlider.getValue() / 100.0);
		model.setBallAgainstRamp();
		model.fireModelChangedEvent(null);
	}

}

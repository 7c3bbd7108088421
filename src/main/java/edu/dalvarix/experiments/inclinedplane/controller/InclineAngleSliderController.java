/*
 * Sets the incline angle straight from a slider's value in degrees, places the ball against the
 * ramp, and fires the model change event. It registers itself on the slider when constructed.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class InclineAngleSliderController implements ChangeListener {

	private JSlider angleSlider;

	private InclinedPlaneModel model;

	public InclineAngleSliderController(JSlider angleSlider, InclinedPlaneModel model) {
		this.angleSlider = angleSlider;
		this.model = model;
		this.angleSlider.addChangeListener(this);
	}

	public void stateChanged(ChangeEvent e) {
		// Events from any other source stop with an exception before the model changes.
		if (e.getSource() != angleSlider) {
			throw new IllegalArgumentException("Source not: " + angleSlider.toString());
		}
		// A slider value of 35 becomes 35 degrees, stored in radians, about 0.611.
		model.setInclineTheta(Math.toRadians(angleSlider.getValue()));
		model.setBallAgainstRamp();
		model.fireModelChangedEvent(null);
	}

}

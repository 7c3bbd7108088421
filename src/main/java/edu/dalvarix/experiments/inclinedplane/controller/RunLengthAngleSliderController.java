/*
 * Sets the run angle straight from a slider's value in degrees, places the ball against the ramp,
 * and fires the model change event.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RunLengthAngleSliderController implements ChangeListener {

	private JSlider angleSlider;

	private InclinedPlaneModel model;

	public RunLengthAngleSliderController(JSlider angleSlider,
	        InclinedPlaneModel model) {
		this.angleSlider = angleSlider;
		this.model = model;
		this.angleSlider.addChangeListener(this);
	}

	/**
	 * No source check is made, unlike the other slider controllers; any change event reads
	 * angleSlider. A value of 15 gives 15 degrees in radians.
	 */
	public void stateChanged(ChangeEvent e) {

		model.setRunTheta(Math.toRadians(angleSlider.getValue()));
		model.setBallAgainstRamp();
		model.fireModelChangedEvent(null);
	}
}

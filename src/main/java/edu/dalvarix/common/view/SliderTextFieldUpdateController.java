/*
 * Copies a slider's integer value into a text field. The constructor registers this controller on
 * the slider, and each change event rewrites the field with the slider's current value.
 */
package edu.dalvarix.common.view;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderTextFieldUpdateController implements ChangeListener {

	private JTextField sliderLabel;

	private JSlider slider;


	public SliderTextFieldUpdateController(JSlider slider, JTextField label) {
		this.slider = slider;
		sliderLabel = label;

		slider.addChangeListener(this);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent e) {
		// Only events from the slider passed to the constructor are accepted; an event from any
		// other component stops with an exception.
		if (e.getSource() != slider) {
			throw new IllegalArgumentException("Unknown source: "
			        + e.getSource().toString());
		}
		// A slider value of 42 becomes the text "42".
		sliderLabel.setText(Integer.toString(slider.getValue()));

	}
}

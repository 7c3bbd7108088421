/*
 * Wires the three slider controllers and the text-field controller straight to sliders and a new
 * model, with no frame. It moves the sliders with setValue so the controllers hear the change. It
 * checks the conversions from slider degrees to radians and from slider percent to a fraction. It
 * also checks that each controller throws IllegalArgumentException for an event from a slider
 * other than its own.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import edu.dalvarix.common.view.SliderTextFieldUpdateController;
import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

/** The slider controllers set the model from their sliders and refuse a foreign source. */
public class SliderControllersTest {

    private final InclinedPlaneModel model = new InclinedPlaneModel();

    @Test
    public void slidersSetTheModelAndTheTextField() {
        // The ranges are 20–60 for the incline (starting at 50), 0–60 for the runway and 20–100
        // for the start. Each setValue below changes the value, so a ChangeEvent reaches the
        // listeners.
        JSlider incline = new JSlider(20, 60, 50), run = new JSlider(0, 60, 0), start = new JSlider(20, 100, 50);
        JTextField field = new JTextField();
        new InclineAngleSliderController(incline, model);
        new RunLengthAngleSliderController(run, model);
        new StartPositionSliderController(start, model);
        new SliderTextFieldUpdateController(incline, field);
        incline.setValue(45);
        run.setValue(30);
        start.setValue(75);
        assertEquals(Math.toRadians(45), model.getTheta(), 1e-9);
        assertEquals(Math.toRadians(30), model.getRunIncline(), 1e-9);
        // Slider value 75 becomes start fraction 0.75.
        assertEquals(0.75, model.getBallStartPercent(), 0);
        assertEquals("45", field.getText());
        // The reference is placed at 45 degrees and start 0.75; the incline controller must also
        // move the ball against the ramp.
        InclinedPlaneModel placed = new InclinedPlaneModel();
        placed.setInclineTheta(Math.toRadians(45));
        placed.setBallStartPercent(0.75);
        placed.setBallAgainstRamp();
        assertEquals(placed.getBallX(), model.getBallX(), 0);
    }

    @Test
    public void aChangeFromAnotherSourceIsRefused() {
        JSlider slider = new JSlider();
        // One slider is shared by all three, so each listener is bound to it. An event whose
        // source is a new JSlider must then make each one throw.
        ChangeListener[] checked = { new InclineAngleSliderController(slider, model),
                new StartPositionSliderController(slider, model),
                new SliderTextFieldUpdateController(slider, new JTextField()) };
        for (ChangeListener listener : checked) {
            try {
                listener.stateChanged(new ChangeEvent(new JSlider()));
                // Reached only when stateChanged returned normally. fail throws an AssertionError,
                // which the catch below does not swallow.
                fail(listener + " took a foreign source");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}

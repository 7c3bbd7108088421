/*
 * Sets the incline angle from the selected combo index, places the ball against the ramp, and
 * fires the model change event. The constructor attaches the controller to the combo.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class InclineAngleComboBoxController implements ActionListener {

    private JComboBox combo;

    private InclinedPlaneModel model;

    public InclineAngleComboBoxController(JComboBox combo,
            InclinedPlaneModel model) {
        this.combo = combo;
        this.model = model;
        this.combo.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        // Index i means 20 + 40i degrees, stored in radians. Index 0 gives 20 degrees and index 1
        // gives 60. No selection (-1) gives -20.
        model.setInclineTheta(Math.toRadians(20 + 40 * combo.getSelectedIndex()));
        model.setBallAgainstRamp();
        model.fireModelChangedEvent(null);
    }
}

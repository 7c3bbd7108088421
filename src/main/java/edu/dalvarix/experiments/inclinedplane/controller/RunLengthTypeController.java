/*
 * Turns the selected combo index into the run-length friction on the shared model, then fires the
 * change event. It uses the same index formula as RampTypeController but writes the other
 * friction.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class RunLengthTypeController implements ActionListener {

    private InclinedPlaneModel model;

    private JComboBox rampTypeChooser;

    public RunLengthTypeController(JComboBox combo, InclinedPlaneModel model) {
        this.model = model;
        rampTypeChooser = combo;
        rampTypeChooser.addActionListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        int index = rampTypeChooser.getSelectedIndex();
        // Friction is 0.1 + 0.1 times the index: index 0 gives 0.1 and index 2 gives about 0.3. No
        // selection (-1) gives 0.0.
        model.setRunLengthFriction(0.1 + .10 * index);
        model.fireModelChangedEvent(null);
    }

}

/*
 * Turns the ball-type combo's selected index into a ball mass on the shared model, then fires the
 * model's change event. The constructor attaches the controller to the combo.
 */
package edu.dalvarix.experiments.inclinedplane.controller;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class BallTypeController implements ActionListener {

    private InclinedPlaneModel model;

    private JComboBox ballTypeChooser;

    public BallTypeController(JComboBox combo, InclinedPlaneModel model) {
        this.model = model;
        ballTypeChooser = combo;
        ballTypeChooser.addActionListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        int index = ballTypeChooser.getSelectedIndex();
        // Mass rises by 0.25 per index: index 0 gives 1.0 and index 2 gives 1.5. With no selection
        // the index is -1, giving 0.75.
        model.setBallMass(1 + .25 * index);
        model.fireModelChangedEvent(null);

    }

}

/*
 * Runs the inclined-plane experiment as an applet that main can also host inside a plain JFrame.
 * One InclinedPlaneModel is created first and shared: the combo-box panel is built on it, then
 * each controller is tied to one panel control and to that same model, so selections pass from the
 * controls through the controllers into the model. After wiring, the initial combo selections are
 * written to the model. No pedagogical agent is built here. Resizing fires a model change event.
 */
package edu.dalvarix.experiments.inclinedplane;

import com.cloudgarden.layout.AnchorConstraint;

import edu.dalvarix.experiments.inclinedplane.controller.BallTypeController;
import edu.dalvarix.experiments.inclinedplane.controller.InclineAngleComboBoxController;
import edu.dalvarix.experiments.inclinedplane.controller.RampTypeController;
import edu.dalvarix.experiments.inclinedplane.controller.RunLengthAngleComboBoxController;
import edu.dalvarix.experiments.inclinedplane.controller.RunLengthTypeController;
import edu.dalvarix.experiments.inclinedplane.controller.SimulationController;
import edu.dalvarix.experiments.inclinedplane.controller.StartPositionComboBoxController;
import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneExperimentComboBoxJPanel;
import edu.dalvarix.simulation.view.PedagogyJPanel;

import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class InclinedPlaneComboBoxAnchorLayoutApplet extends JApplet implements
        ComponentListener {

    /**
     * Same value as InclinePlane.
     */
    private static final long serialVersionUID = -7712980271677270275L;

    private InclinedPlaneExperimentComboBoxJPanel mainPanel;

    /**
     * Handles the run and reset buttons; initSystem also calls it.
     */
    private SimulationController simController;

    private StartPositionComboBoxController startPosController;

    private InclineAngleComboBoxController inclineAngleController;
    
    private PedagogyJPanel pedagogyPanel;

	private RunLengthAngleComboBoxController runLengthAngleController;

	private RunLengthTypeController runLengthTypeController;

    private InclinedPlaneModel model;

    private BallTypeController ballTypeController;

    private RampTypeController rampTypeController;


    public static void main(String[] args) {
    	// The frame is built on the Swing event thread. The frame has no close listener, so it
    	// keeps JFrame's default close behaviour.
    	SwingUtilities.invokeLater(new Runnable() {

            public void run() {
        		JFrame frame = new JFrame();
        		InclinedPlaneComboBoxAnchorLayoutApplet inst = new InclinedPlaneComboBoxAnchorLayoutApplet();        		
        		frame.getContentPane().add(inst);
        		// getSize() returns the 1290 by 599 set in initGUI, so pack() keeps that size
        		// instead of shrinking to the children's preferred sizes.
        		frame.getContentPane().setPreferredSize(inst.getSize());
        		frame.pack();
        		frame.setVisible(true);
        	}});
    }

    /**
     * The order is required: initGUI needs the model for the panel, initControllers reads controls
     * from mainPanel, and initSystem calls the controllers.
     */
    public InclinedPlaneComboBoxAnchorLayoutApplet() {
        initModels();
        initGUI();
        initControllers();
        initSystem();
        addComponentListener(this);
    }

    private void initSystem() {
    	// Stops any running simulation, sets time to zero and refreshes the model before the
    	// selections are applied.
    	simController.resetExperiment();
    	// The combo controllers ignore their event argument, so null is enough to copy each box's
    	// current selection into the model. The ball-type, ramp-type and run-length-type
    	// controllers are not called here.
    	inclineAngleController.actionPerformed(null);
        runLengthAngleController.actionPerformed(null);
        startPosController.actionPerformed(null);
    }

    private void initGUI() {
        try {
            // A one-cell grid lets mainPanel fill the content pane, with 1-pixel gaps.
            GridLayout thisLayout = new GridLayout(1, 1);
            thisLayout.setColumns(1);
            thisLayout.setHgap(1);
            thisLayout.setVgap(1);
            getContentPane().setLayout(thisLayout);
            // main reads this size back through getSize() to size the host frame.
            setSize(1290, 599);
            setName("Inclined Plane Experiment");
            {
                mainPanel = new InclinedPlaneExperimentComboBoxJPanel(model);
                getContentPane().add(mainPanel);
                mainPanel.getInclinedPlaneExperimentJPanel().setPreferredSize(
                        new java.awt.Dimension(661, 168));
                mainPanel.getInclinedPlaneCanvas1().setPreferredSize(
                        new java.awt.Dimension(816, 391));
            }
            {
            	pedagogyPanel = new PedagogyJPanel();
            	// The pedagogy panel sits inside mainPanel with an anchor constraint rather than
            	// in the content pane's single grid cell.
            	mainPanel.add(pedagogyPanel, new AnchorConstraint(408, 997, 978, 654, 1, 1, 1, 1));
            	pedagogyPanel.setPreferredSize(new java.awt.Dimension(407, 301));
            }
            
        } catch (Exception e) {
            // A failure is only printed; construction continues to initControllers, which reads
            // mainPanel.
            e.printStackTrace();
        }
    }

    public InclinedPlaneExperimentComboBoxJPanel getMainPanel() {
        return mainPanel;
    }

    
    /**
     * Calling this again after construction swaps in a model that the panel and controllers never
     * see, as they keep their original instance.
     */
    public void initModels() {
        model = new InclinedPlaneModel();
    }

    /**
     * Every controller adds itself as a listener on its control when constructed, so a second call
     * would attach a second listener to each control.
     */
    public void initControllers() {
        simController = new SimulationController(mainPanel
                .getSimulationControlJPanel1(), model);

        inclineAngleController = new InclineAngleComboBoxController(mainPanel
                .getInclinedPlaneExperimentJPanel().getLeftRampSteepnessComboBox(),
                model);

        startPosController = new StartPositionComboBoxController(mainPanel
                .getInclinedPlaneExperimentJPanel().getRunLengthComboBox(), model);

        ballTypeController = new BallTypeController(mainPanel
                .getInclinedPlaneExperimentJPanel().getBallTypeComboBox(), model);

        rampTypeController = new RampTypeController(mainPanel
                .getInclinedPlaneExperimentJPanel().getLeftRampTypeComboBox(), model);

        runLengthTypeController = new RunLengthTypeController(mainPanel
                .getInclinedPlaneExperimentJPanel().getRightRampType(), model);

        runLengthAngleController = new RunLengthAngleComboBoxController(mainPanel
                .getInclinedPlaneExperimentJPanel().getRightRampSteepnessComboBox(),
                model);
    }



    /**
     * Hidden, moved and shown events need no handling; ComponentListener requires the methods.
     */
    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
        // Marks the layout as stale, then fires the change event with null so that model listeners
        // redraw at the new size.
        mainPanel.invalidate();
        model.fireModelChangedEvent(null);
    }

    public void componentShown(ComponentEvent e) {
    }
    
    public PedagogyJPanel getPedagogyPanel(){
    	return this.pedagogyPanel;
    }

}

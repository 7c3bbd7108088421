/*
 * Drives the inclined-plane experiment through the frame that Ui.startFrame builds, as a learner
 * would: it picks combo box items and clicks buttons on the event thread, then reads the
 * InclinedPlaneModel held by the frame's canvas. Each test gets a new frame in start, and close
 * disposes all frames, so no window state carries over. Expected ball positions are not fixed
 * numbers. They come from a separate model placed at the same incline and start, so the checks
 * follow setBallAgainstRamp wherever it puts the ball. Runs are watched through the static
 * PedagogicalAgent.simController.
 */
package edu.dalvarix.experiments.inclinedplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneCanvas;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneComboBoxJPanel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneSimulationJPanel;
import edu.dalvarix.experiments.pedagogy.PedagogicalAgent;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The experiment's jobs, by the frame's own controls as a learner uses them. */
public class ExperimentTest {

    private InclinePlane frame;
    private InclinedPlaneModel model;
    /**
     * The row of combo boxes for steepness, surface, ball and run length on both ramps; every
     * choose call below goes through it.
     */
    private InclinedPlaneComboBoxJPanel variables;

    @Before
    public void start() throws Exception {
        frame = Ui.startFrame();
        // The canvas's model; these tests expect the frame's controls to write into this same
        // object.
        model = Ui.model(frame);
        variables = frame.getMainPanel().getInclinedPlaneExperimentJPanel();
    }

    @After
    public void close() {
        // Disposes every frame the JVM reports, not only this one, so the next startFrame begins
        // with no windows left over.
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    private void choose(JComboBox combo, int index) throws Exception {
        // invokeAndWait runs the selection on the event thread and blocks until it is done. The
        // listeners that setSelectedIndex fires in that call have therefore run before the model
        // is read.
        SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(index));
    }

    /** Where setBallAgainstRamp puts the ball at this incline and start. */
    private static InclinedPlaneModel placed(double degrees, double start) {
        // A new model, so the expected place depends only on the incline and start given here and
        // not on anything the frame has changed.
        InclinedPlaneModel placed = new InclinedPlaneModel();
        placed.setInclineTheta(Math.toRadians(degrees));
        placed.setBallStartPercent(start);
        placed.setBallAgainstRamp();
        return placed;
    }

    private void assertBallAt(InclinedPlaneModel expected) {
        // A delta of 0 demands the very same coordinates, so the frame must place the ball by the
        // same computation as the reference model.
        assertEquals(expected.getBallX(), model.getBallX(), 0);
        assertEquals(expected.getBallY(), model.getBallY(), 0);
    }

    @Test
    public void steepnessSetsTheInclineAndPutsTheBallBack() throws Exception {
        // Index 1 of the steepness box must give 60 degrees and index 0 must give 20 degrees. The
        // ball must also be put back against the new slope at the default start of 0.5.
        choose(variables.getLeftRampSteepnessComboBox(), 1);
        assertEquals(Math.toRadians(60), model.getTheta(), 1e-9);
        assertBallAt(placed(60, 0.5));
        choose(variables.getLeftRampSteepnessComboBox(), 0);
        assertEquals(Math.toRadians(20), model.getTheta(), 1e-9);
    }

    @Test
    public void surfaceSetsTheRampFriction() throws Exception {
        // Surface index 1 gives incline friction 0.2 and index 0 gives 0.1.
        choose(variables.getLeftRampTypeComboBox(), 1);
        assertEquals(0.2, model.getInclineFriction(), 1e-9);
        choose(variables.getLeftRampTypeComboBox(), 0);
        assertEquals(0.1, model.getInclineFriction(), 1e-9);
    }

    @Test
    public void ballSetsTheMass() throws Exception {
        // Ball index 1 gives mass 1.25 and index 0 gives 1.0, both compared exactly.
        choose(variables.getBallTypeComboBox(), 1);
        assertEquals(1.25, model.getBallMass(), 0);
        choose(variables.getBallTypeComboBox(), 0);
        assertEquals(1.0, model.getBallMass(), 0);
    }

    @Test
    public void runLengthSetsTheStart() throws Exception {
        // Run length index 1 moves the start to 1.0, the top of the ramp, with the default
        // 20-degree incline. Index 0 returns it to 0.5.
        choose(variables.getRunLengthComboBox(), 1);
        assertEquals(1.0, model.getBallStartPercent(), 0);
        assertBallAt(placed(20, 1.0));
        choose(variables.getRunLengthComboBox(), 0);
        assertEquals(0.5, model.getBallStartPercent(), 0);
    }

    @Test
    public void runRollsTheBallUntilItStopsOnTheRunway() throws Exception {
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getRunButton());
        // Polls at most 600 times at 50 ms, about 30 seconds, and stops as soon as the controller
        // reports the run is over.
        for (int i = 0; i < 600 && PedagogicalAgent.simController.isRunning(); i++)
            Thread.sleep(50);
        // The run must end by itself, with the ball at rest and both time and rolled distance
        // above zero.
        assertFalse(PedagogicalAgent.simController.isRunning());
        assertEquals(0, model.getBallSpeed(), 0);
        assertTrue(model.getCurrentTime() > 0);
        assertTrue(model.getDistanceRolledFromIncline() > 0);
        InclinedPlaneSimulationJPanel results = Ui.find(frame.getMainPanel(), InclinedPlaneSimulationJPanel.class);
        // The time field must show the model's time in "#.0" form, so 0.7 reads ".7" with no
        // leading zero. The distance field must show the rounded whole number, so 12.6 reads "13".
        assertEquals(new DecimalFormat("#.0").format(model.getCurrentTime()), results.getTimeField().getText());
        assertEquals(Long.toString(Math.round(model.getDistanceRolledFromIncline())),
                results.getRollDistanceField().getText());
    }

    @Test
    public void resetStopsARunAndPutsTheBallBack() throws Exception {
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getRunButton());
        // The 500 ms pause lets the run advance, so that time is above zero before Reset.
        Thread.sleep(500);
        assertTrue(model.getCurrentTime() > 0);
        // A second Run during the run must leave no run that Reset cannot stop.
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getRunButton());
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getResetButton());
        // The pause gives the stopped run time to settle before its state is read.
        Thread.sleep(300);
        assertFalse(PedagogicalAgent.simController.isRunning());
        // Reset must zero the time and put the ball back at the default 20 degrees and half-way
        // start.
        assertEquals(0, model.getCurrentTime(), 0);
        assertBallAt(placed(20, 0.5));
    }

    @Test
    public void rightRampRowSetsTheRunway() throws Exception {
        // On the right ramp row, surface index 1 sets runway friction to 0.2 and steepness index 1
        // sets the runway incline to 20 degrees.
        choose(variables.getRightRampType(), 1);
        assertEquals(0.2, model.getRunLengthFriction(), 1e-9);
        choose(variables.getRightRampSteepnessComboBox(), 1);
        assertEquals(Math.toRadians(20), model.getRunIncline(), 1e-9);
    }

    @Test
    public void resizeNotifiesTheModelsListeners() throws Exception {
        // A one-element array lets the lambda count notifications, since a captured local must be
        // effectively final.
        int[] notified = { 0 };
        SwingUtilities.invokeAndWait(() -> model.addModelChangeListener(env -> notified[0]++));
        SwingUtilities.invokeAndWait(() -> frame.setSize(1000, 500));
        // Pumps empty tasks through the event queue up to 100 times, because the resize may post
        // its notification after setSize returns. The loop stops at the first notification
        // counted.
        for (int i = 0; i < 100 && notified[0] == 0; i++)
            SwingUtilities.invokeAndWait(() -> { });
        assertTrue(notified[0] > 0);
    }

    /** The colour that the canvas paints at a model point (y up from the ground line). */
    private int colourAt(InclinedPlaneCanvas canvas, double x, double y) {
        // Paints the canvas into an off-screen RGB image of its own size and reads one pixel. The
        // mask drops alpha so the pixel compares with Color values. x is offset by 20 and y is
        // flipped from 10 above the bottom edge, so model y 95 on a 300-high canvas reads row 195.
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        canvas.paint(image.getGraphics());
        return image.getRGB((int) x + 20, canvas.getHeight() - 10 - (int) y) & 0xFFFFFF;
    }

    @Test
    public void canvasDrawsTheBallAndSurfaceAsTheModelSays() throws Exception {
        InclinedPlaneCanvas canvas = frame.getMainPanel().getInclinedPlaneCanvas1();
        int white = Color.WHITE.getRGB() & 0xFFFFFF;
        // The default ball is painted blue at its centre, and ball index 1 is painted white.
        assertEquals(Color.BLUE.getRGB() & 0xFFFFFF, colourAt(canvas, model.getBallX(), model.getBallY()));
        choose(variables.getBallTypeComboBox(), 1);
        assertEquals(white, colourAt(canvas, model.getBallX(), model.getBallY()));
        // just under the ramp's surface, near its top, where the stripe is drawn
        double x = model.getXIntercept() / 10, y = model.getYIntercept() * 0.9 - 2;
        // The default surface paints this pixel orange, and surface index 1 leaves it black (0).
        assertEquals(Color.ORANGE.getRGB() & 0xFFFFFF, colourAt(canvas, x, y));
        choose(variables.getLeftRampTypeComboBox(), 1);
        assertEquals(0, colourAt(canvas, x, y));
    }
}

/*
 * Starts each of the program's entry points and checks what they show. These are the InclinePlane
 * frame through Ui.startFrame, the applet form's main, and the main methods of two panels. A main
 * may queue its window building on the event thread, so findShowing first lets the queue drain and
 * then searches only showing frames. assertStarted holds the start-up state both full forms must
 * share, and closeWindows disposes every frame after each test.
 */
package edu.dalvarix.experiments.inclinedplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneExperimentComboBoxJPanel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneSimulationJPanel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneSliderJPanel;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Both programs start as their main methods start them. */
public class StartTest {

    @After
    public void closeWindows() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /** Once the event queue has run what main queued, the first such component in a showing frame. */
    private static <T> T findShowing(Class<T> type) throws Exception {
        // An empty task queued now runs after the tasks main queued before it, so the windows
        // exist once this returns.
        SwingUtilities.invokeAndWait(() -> { });
        T found = null;
        // Frame.getFrames also returns frames already disposed, so only showing ones are searched.
        // The found == null test keeps the first match.
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && found == null)
                found = Ui.find(f, type);
        return found;
    }

    /** What start-up sets up: angles, start, time, the ball against the ramp, the panels built. */
    private void assertStarted(InclinedPlaneExperimentComboBoxJPanel panel) {
        InclinedPlaneModel model = panel.getInclinedPlaneCanvas1().getInclinedPlaneModel();
        // The start-up values are a 20-degree incline, a 10-degree runway, the ball at half way
        // and time 0.
        assertEquals(Math.toRadians(20), model.getTheta(), 1e-9);
        assertEquals(Math.toRadians(10), model.getRunIncline(), 1e-9);
        assertEquals(0.5, model.getBallStartPercent(), 0);
        assertEquals(0, model.getCurrentTime(), 0);
        // Only the incline is set on the reference model, so this relies on a new model's own
        // start equalling the 0.5 asserted above.
        InclinedPlaneModel placed = new InclinedPlaneModel();
        placed.setInclineTheta(Math.toRadians(20));
        placed.setBallAgainstRamp();
        assertEquals(placed.getBallX(), model.getBallX(), 0);
        assertEquals(placed.getBallY(), model.getBallY(), 0);
        // Time 0 in the "#.0" format reads ".0", with the leading zero dropped.
        assertEquals(".0", Ui.find(panel, InclinedPlaneSimulationJPanel.class).getTimeField().getText());
        // A non-null conclusion submit button shows the pedagogy panel was built.
        assertNotNull(panel.getPedagogyPanel().getConclusionSubmit());
    }

    @Test
    public void frameStarts() throws Exception {
        InclinePlane frame = Ui.startFrame();
        assertStarted(frame.getMainPanel());
    }

    @Test
    public void appletFormStarts() throws Exception {
        // The applet form's main must open a showing frame that holds the applet, with the same
        // start-up state as the frame.
        InclinedPlaneComboBoxAnchorLayoutApplet.main(new String[0]);
        assertStarted(findShowing(InclinedPlaneComboBoxAnchorLayoutApplet.class).getMainPanel());
    }

    @Test
    public void composedScreenPreviewShowsItsPanels() throws Exception {
        InclinedPlaneExperimentComboBoxJPanel.main(new String[0]);
        InclinedPlaneExperimentComboBoxJPanel panel = findShowing(InclinedPlaneExperimentComboBoxJPanel.class);
        assertTrue(panel.isShowing());
        assertTrue(panel.getInclinedPlaneCanvas1().isShowing());
        assertTrue(panel.getPedagogyPanel().isShowing());
        // A panel made by its no-argument constructor, outside any frame, must still create its
        // canvas and pedagogy panel.
        InclinedPlaneExperimentComboBoxJPanel unmodelled = new InclinedPlaneExperimentComboBoxJPanel();
        assertNotNull(unmodelled.getInclinedPlaneCanvas1());
        assertNotNull(unmodelled.getPedagogyPanel());
    }

    @Test
    public void sliderPreviewShowsAllThreeRows() throws Exception {
        // The slider preview must show the incline, runway and start sliders.
        InclinedPlaneSliderJPanel.main(new String[0]);
        InclinedPlaneSliderJPanel panel = findShowing(InclinedPlaneSliderJPanel.class);
        assertTrue(panel.getInclineAngleSlider().isShowing());
        assertTrue(panel.getRightRampAngleSlider().isShowing());
        assertTrue(panel.getBallStartPositionSlider().isShowing());
    }
}

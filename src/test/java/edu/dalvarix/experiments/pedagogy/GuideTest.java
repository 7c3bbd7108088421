/*
 * Runs the Inquiry.xml task model through a TextFieldGuide, whose last reply the tests read. JUnit
 * makes a new instance, and so a new guide, for each test, and load reads the model before each
 * one. Typed guide commands stand in for the learner's steps. system() stands in for the agent by
 * executing the live steps marked @system. The frame is started once for the class because the
 * model's scripts act on its controls.
 */
package edu.dalvarix.experiments.pedagogy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.dalvarix.experiments.inclinedplane.Ui;
import edu.wpi.cetask.Plan;

import java.awt.Frame;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The task model's rules, through a guide of its own on Inquiry.xml. */
public class GuideTest {

    private final TextFieldGuide guide = new TextFieldGuide(null, null);

    @BeforeClass
    public static void start() throws Exception {
        Ui.startFrame(); // the model's scripts highlight the frame's controls
    }

    @AfterClass
    public static void close() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    @Before
    public void load() {
        // The model comes from the classpath next to Guide, as a file: or jar: URL that Guide.load
        // accepts.
        guide.load(Guide.class.getResource("Inquiry.xml").toString());
    }

    private String live() {
        // Reads the live steps under the focus; it needs a started task, or the focus is null.
        return guide.engine.getFocus().getLiveDescendants().toString();
    }

    /** Carries out the live system steps, as the agent does. */
    private void system() {
        // Each live step marked @system is executed, which runs its script and counts it done.
        for (Plan p : guide.engine.getFocus().getLiveDescendants())
            if (Guide.isSystem(p))
                guide.execute(p);
    }

    @Test
    public void stepsAreDoneInOrder() {
        // No task is started yet, so there is no focus and every done command finds nothing live.
        assertNull(guide.engine.getFocus());
        guide.processCommand("done SelectIndependentVar / 'steepness'");
        assertTrue(guide.getLastResponse().startsWith("Cannot do"));
        guide.processCommand("task PerformExperiment / 'yes'");
        // SelectOutcomeVar is refused before SelectIndependentVar, and an unknown id matches no
        // live step.
        guide.processCommand("done SelectOutcomeVar / 'time'");
        assertTrue(guide.getLastResponse().startsWith("Cannot do"));
        guide.processCommand("done Unknown");
        assertTrue(guide.getLastResponse().startsWith("Cannot do"));
        guide.processCommand("done SelectIndependentVar / 'ball type'");
        // Choosing the variable leaves only the system step HighlightVariable live. Running it
        // makes SelectOutcomeVar live.
        assertEquals("[HighlightVariable]", live());
        system();
        assertEquals("[SelectOutcomeVar]", live());
    }

    @Test
    public void repeatableStepsStayLiveUntilThePlanIsDone() {
        guide.processCommand("task PerformExperiment / 'yes'");
        guide.processCommand("done SelectIndependentVar / 'run length'");
        system();
        guide.processCommand("done SelectOutcomeVar / 'time'");
        guide.processCommand("done SelectComparator / 'decrease'");
        system();
        // After the hypothesis, ResetRamp and SetupTrial are live together, and both may be done
        // again and again below.
        assertEquals("[ResetRamp, SetupTrial]", live());
        guide.processCommand("done ResetRamp");
        guide.processCommand("done SetupTrial / 'Low' / 'Full Length' / 'Rough' / 'Golf'");
        guide.processCommand("done SetupTrial / 'Low' / 'Half Length' / 'Rough' / 'Golf'");
        guide.processCommand("done ResetRamp");
        assertTrue(guide.getLastResponse().startsWith("Ok"));
        // The trailing slash leaves the third value blank, so values() gives null for it and the
        // step is refused with nothing changed.
        guide.processCommand("done SelectConclusions / 'correct' / 'time' / ");
        assertTrue(guide.getLastResponse().startsWith("Cannot do"));
        guide.processCommand("done SelectConclusions / 'correct' / 'time' / 'decrease'");
        system();

        // After the conclusions the focus has climbed to the top plan, which is no longer live and
        // has no live steps. done is refused, and updateFocus stays put because the top plan has
        // no parent.
        Plan focus = guide.engine.getFocus();
        assertSame(focus, guide.engine.getTop(focus));
        assertFalse(focus.isLive());
        assertEquals("[]", live());
        guide.processCommand("done ResetRamp");
        assertTrue(guide.getLastResponse().startsWith("Cannot do"));
        guide.updateFocus();
        assertSame(focus, guide.engine.getFocus());
    }
}

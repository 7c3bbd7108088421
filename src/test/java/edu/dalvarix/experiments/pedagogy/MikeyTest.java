/*
 * Plays the learner's side of the dialogue in the full frame. It picks hypothesis and conclusion
 * choices, types commands into the pedagogy panel, clicks Run and Reset, and then reads the chat
 * history and standard output. System.out is redirected into a buffer before each test, because
 * Guide's println sends replies there, and it is restored afterwards. The constants are fragments
 * of Mikey's replies that the tests look for.
 */
package edu.dalvarix.experiments.pedagogy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.dalvarix.experiments.inclinedplane.InclinePlane;
import edu.dalvarix.experiments.inclinedplane.Ui;
import edu.dalvarix.simulation.view.PedagogyJPanel;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The dialogue with Mikey, in the frame, by the widgets as a learner uses them. */
public class MikeyTest {

    private static final String HIGHLIGHT = "Good, I marked that control.";
    private static final String TRIALS = "Now test your hypothesis";
    private static final String CLOSING = "Well done!";

    private InclinePlane frame;
    private PedagogyJPanel pedagogy;
    /**
     * Collects everything printed while a test runs, such as Guide's "Ok, ..." and "Cannot do ..."
     * replies.
     */
    private final ByteArrayOutputStream guide = new ByteArrayOutputStream();
    /**
     * The original stream, kept so close can restore it; otherwise later output would go into this
     * buffer.
     */
    private final PrintStream out = System.out;

    @Before
    public void start() throws Exception {
        frame = Ui.startFrame();
        pedagogy = frame.getMainPanel().getPedagogyPanel();
        System.setOut(new PrintStream(guide, true));
    }

    @After
    public void close() {
        System.setOut(out);
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    private void say(String text) throws Exception {
        // The text is set and submitted in one event-thread task, and the tests read the reply
        // straight after it returns.
        SwingUtilities.invokeAndWait(() -> {
            pedagogy.getCommands().setText(text);
            pedagogy.getSubmit().doClick();
        });
    }

    private void choose(JComboBox combo, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> combo.setSelectedItem(item));
    }

    private String history() {
        return pedagogy.getHistory().getText();
    }

    private String lastLine() {
        // split drops trailing empty strings, so the history's final newline does not yield an
        // empty last line.
        String[] lines = history().split("\n");
        return lines[lines.length - 1];
    }

    private JComboBox steepness() {
        return frame.getMainPanel().getInclinedPlaneExperimentJPanel().getLeftRampSteepnessComboBox();
    }

    /**
     * Steepness, distance and increase form a complete hypothesis, one choice at a time.
     */
    private void formHypothesis() throws Exception {
        choose(pedagogy.getTargetVariable(), "steepness");
        choose(pedagogy.getOutcomeVariable(), "distance");
        choose(pedagogy.getComparator(), "increase");
    }

    @Test
    public void beginStartsTheExperiment() throws Exception {
        say("begin");
        // History lines are numbered from 1, with the user's line followed by Mikey's reply.
        assertEquals("1: **User** says: begin\n2: **Mikey** says: Great! Let's begin.\n", history());
    }

    @Test
    public void hypothesisHighlightsTheVariableAndAsksForTrials() throws Exception {
        choose(pedagogy.getTargetVariable(), "steepness");
        // Choosing the target variable marks the steepness box with a LineBorder. The outcome
        // alone does not ask for trials; the comparator completes the hypothesis and does.
        assertTrue(steepness().getBorder() instanceof LineBorder);
        assertTrue(lastLine().contains(HIGHLIGHT));
        choose(pedagogy.getOutcomeVariable(), "distance");
        assertFalse(history().contains(TRIALS));
        choose(pedagogy.getComparator(), "increase");
        assertTrue(lastLine().contains(TRIALS));
    }

    @Test
    public void runReportsTheTrialAndResetEndsNothing() throws Exception {
        formHypothesis();
        choose(steepness(), "High");
        choose(frame.getMainPanel().getInclinedPlaneExperimentJPanel().getBallTypeComboBox(), "Golf");
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getRunButton());
        // Run reports the trial as a SetupTrial with steepness, run length, surface and ball. The
        // controls left alone keep their defaults, Half Length and Smooth.
        assertTrue(guide.toString().contains("Ok, SetupTrial [High, Half Length, Smooth, Golf]"));
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getResetButton());
        assertTrue(guide.toString().contains("Ok, ResetRamp"));
        say("next");
        // After Reset, next offers both another trial and the conclusions, so Reset ends neither.
        assertTrue(lastLine().contains("Set up a trial") && lastLine().contains("state your conclusions"));
    }

    @Test
    public void conclusionsCloseTheDialogue() throws Exception {
        formHypothesis();
        Ui.click(frame.getMainPanel().getSimulationControlJPanel1().getRunButton());
        choose(pedagogy.getCorrectness(), "correct");
        choose(pedagogy.getConclusionOutcomeVariable(), "distance");
        choose(pedagogy.getConclusionComparator(), "increase");
        Ui.click(pedagogy.getConclusionSubmit());
        // Submitting the conclusions removes the highlight border and ends with the closing line,
        // after which nothing is left to do.
        assertNull(steepness().getBorder());
        assertTrue(lastLine().contains(CLOSING));
        say("next");
        assertTrue(lastLine().contains("Nothing is left to do."));
    }

    @Test
    public void typedCommandsGetTheGuidesReply() throws Exception {
        say("begin");
        say("next");
        assertTrue(lastLine().contains("Form your hypothesis"));
        say("hello");
        assertTrue(lastLine().contains("Commands are: task, done, next"));
        int lines = history().split("\n").length;
        say("");
        // An empty submission adds exactly one line, and that line is not an empty User line.
        assertEquals(lines + 1, history().split("\n").length);
        assertFalse(history().contains("**User** says: \n"));
    }

    @Test
    public void theBlankHypothesisChoiceIsRefused() throws Exception {
        choose(pedagogy.getTargetVariable(), "");
        // A blank target variable is refused, and next still asks for the hypothesis.
        assertTrue(guide.toString().contains("Cannot do SelectIndependentVar"));
        say("next");
        assertTrue(lastLine().contains("Form your hypothesis"));
    }
}

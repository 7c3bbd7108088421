package edu.dalvarix.experiments.pedagogy;

import edu.dalvarix.experiments.inclinedplane.controller.SimulationController;
import edu.dalvarix.experiments.inclinedplane.model.InclinedPlaneModel;
import edu.dalvarix.experiments.inclinedplane.view.InclinedPlaneExperimentComboBoxJPanel;
import edu.wpi.cetask.Plan;
import edu.wpi.cetask.Task;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Connects the Swing controls to the task guide: it reports user actions as guide utterances and
 * runs system goals automatically. All widget handles are static, so constructing another agent
 * replaces them for every user of this class.
 */
public class PedagogicalAgent implements ActionListener, ChangeListener {
    /**
     * The main GUI panel for the entire simulation.
     */
    public static InclinedPlaneExperimentComboBoxJPanel mainGui;
    /**
     * The full path to the Inquiry.xml script, which drives the TextFieldGuide, which is the Cognitive Task Agent.
     */
    public static String SCRIPT_URI = "edu/dalvarix/experiments/pedagogy/Inquiry.xml"; // see constructor for set
    protected TextFieldGuide taskGuide;
    /**
     * Set by startExperiment so that the PerformExperiment task is started only once.
     */
    protected boolean begin = false;

    /**
     * A handle onto the "surface type" combo box of the left ramp.
     */
    public static JComboBox leftRampSurfaceComboBox;
    /**
     * A handle onto the "steepness" combo box of the left ramp.
     */
    public static JComboBox leftRampAngleComboBox;
    /**
     * A handle onto the "ball type" combo box.
     */
    public static JComboBox ballTypeComboBox;
    /**
     * A handle onto the "run length" combo box.
     */
    public static JComboBox runLengthComboBox;
    /**
     * A handle onto the "run experiment" button on the control panel.
     */
    public static JButton runButton;
    /**
     * A handle onto the "reset" button on the "control panel".
     */
    public static JButton resetButton;
    /**
     * A handle onto the simulated learner submit button, along the bottom of the pedagogical panel.
     */
    public static JButton submitButton;
    /**
     * A handle onto the conclusions submit button.
     */
    public static JButton conclusionsButton;
    public static JTextArea historyText;
    public static JTextField commandText;
    public static JTable trialTable;
    /**
     * A handle onto the hypothesis formation GUI - the target (independent) variable.
     */
    public static JComboBox hypothesisTarget;
    /**
     * A handle onto the hypothesis formation GUI - the comparator.
     */
    public static JComboBox hypothesisComparator;
    /**
     * A handle onto the hypothesis formation GUI - the outcome variable.
     */
    public static JComboBox hypothesisOutcome;
    /**
     * A handle onto the conclusion formation GUI &rarr; correct/not correct.
     */
    public static JComboBox conclusionCorrect;
    /**
     * A handle onto the conclusion formation GUI &rarr; outcome variable.
     */
    public static JComboBox conclusionOutcome;
    /**
     * A handle onto the conclusion formation GUI &rarr; comparator.
     */
    public static JComboBox conclusionComparator;
    public static SimulationController simController;
    public static InclinedPlaneModel simModel;
    private static HashMap<String, JComponent> controlMap;

    /**
     * Creates and initializes a new PedagogicalAgent.
     */
    public PedagogicalAgent(InclinedPlaneExperimentComboBoxJPanel gui, SimulationController controller, InclinedPlaneModel model) {
        mainGui = gui;
        simController = controller;
        simModel = model;
        // initialize all the input/output widgets we'll need to talk to
        // -> check the left ramp
        leftRampSurfaceComboBox = mainGui.getInclinedPlaneExperimentJPanel().getLeftRampTypeComboBox();
        leftRampAngleComboBox = mainGui.getInclinedPlaneExperimentJPanel().getLeftRampSteepnessComboBox();
        ballTypeComboBox = mainGui.getInclinedPlaneExperimentJPanel().getBallTypeComboBox();
        runLengthComboBox = mainGui.getInclinedPlaneExperimentJPanel().getRunLengthComboBox();
        // some controls on the main panel are used to manipulate the Cognitive Task Agent and interact with the simulated user
        runButton = mainGui.getSimulationControlJPanel1().getRunButton();
        resetButton = mainGui.getSimulationControlJPanel1().getResetButton();
        // simulated learner controls (dialogue only)
        historyText = mainGui.getPedagogyPanel().getHistory();
        commandText = mainGui.getPedagogyPanel().getCommands();
        submitButton = mainGui.getPedagogyPanel().getSubmit();
        // pedagogical widgets -> controls played by the agent
        trialTable = mainGui.getPedagogyPanel().getTrials();
        hypothesisTarget = mainGui.getPedagogyPanel().getTargetVariable();
        hypothesisComparator = mainGui.getPedagogyPanel().getComparator();
        hypothesisOutcome = mainGui.getPedagogyPanel().getOutcomeVariable();
        conclusionComparator = mainGui.getPedagogyPanel().getConclusionComparator();
        conclusionOutcome = mainGui.getPedagogyPanel().getConclusionOutcomeVariable();
        conclusionCorrect = mainGui.getPedagogyPanel().getCorrectness();
        conclusionsButton = mainGui.getPedagogyPanel().getConclusionSubmit();
        // Must follow the handle assignments above, because registerListening dereferences every
        // one of them.
        registerListening(); // make sure we find out when the GUI changes
        // initialize reasoner
        taskGuide = new TextFieldGuide(null, mainGui.getPedagogyPanel() );
        // now load the script into the TextFieldGuide directly
        URL url = Guide.class.getResource("Inquiry.xml");
        SCRIPT_URI = url.toString();
        System.err.println("Filename = " + SCRIPT_URI);
        taskGuide.load(SCRIPT_URI);
        // Keys are the exact names that highlightControl and clearHighlight accept.
        controlMap = new HashMap<String, JComponent>();
        controlMap.put("surface type", leftRampSurfaceComboBox);
        controlMap.put("steepness", leftRampAngleComboBox);
        controlMap.put("ball type", ballTypeComboBox);
        controlMap.put("run length", runLengthComboBox);
    }

    /**
     * Registers action listeners onto all the JComboBoxes we want to hear about.
     * Also sign up for clicks on the run, reset, submit and conclusions buttons.
     */
    public void registerListening() {
        leftRampAngleComboBox.addActionListener(this);
        leftRampSurfaceComboBox.addActionListener(this);
        ballTypeComboBox.addActionListener(this);
        runLengthComboBox.addActionListener(this);
        runButton.addActionListener(this);
        resetButton.addActionListener(this);
        submitButton.addActionListener(this);
        hypothesisTarget.addActionListener(this);
        hypothesisComparator.addActionListener(this);
        hypothesisOutcome.addActionListener(this);
        conclusionComparator.addActionListener(this);
        conclusionOutcome.addActionListener(this);
        conclusionCorrect.addActionListener(this);
        conclusionsButton.addActionListener(this);
    }

    /**
     * Reports the trial setup to the CTA, when the "run experiment" button is clicked.
     */
    public void processRunExperiment() {
        String steep = leftRampAngleComboBox.getSelectedItem().toString();
        String runLength = runLengthComboBox.getSelectedItem().toString();
        String surface = leftRampSurfaceComboBox.getSelectedItem().toString();
        String ball = ballTypeComboBox.getSelectedItem().toString();
        // update CTA
        String utterance = "SetupTrial / '" + steep + "' / '" + runLength + "' / '" + surface + "' / '" + ball + "'";
        System.err.println("Sent query to done: " + utterance);
        taskGuide.done(utterance);
    }

    /**
     * This code makes sure any system-directed goals can be executed automatically.
     */
    public void advanceConversation() {
        // Repeats until a full pass executes no system goal, because executing one can expose
        // further live system goals under the new focus. A null focus ends it at once.
        boolean found = true;
        while (found) {
            found = false;
            // get all tasks that descend from the current focus
            Plan focus = taskGuide.engine.getFocus();
            if (focus == null) break;
            List<Plan> livePlans = focus.getLiveDescendants();
            // A live focus with no live descendants is checked itself, so a system goal at the
            // leaf still runs.
            if (livePlans.isEmpty() && focus.isLive()) livePlans.add(focus);
            System.err.println("At: " + focus.getGoal().toString() + "  Current live tasks at focus: " + livePlans.toString());
            // now go thru all those goals and check to see if there's a system goal to execute
            // if we find a system goal, set the found flag, so we loop back around and find other requested system goals
            Iterator<Plan> goalIterator = livePlans.iterator();
            while (goalIterator.hasNext()) {
                Plan p = goalIterator.next();
                if (Guide.isSystem(p)) {
                    found = true;
                    // Propose, execute, update focus, then advance, in that order for each system
                    // goal.
                    taskGuide.propose(p);
                    taskGuide.execute(p);
                    taskGuide.updateFocus();
                    taskGuide.next("");
                    // display any message for the user
                    String prompt = p.getGoal().getProperty("@prompt");
                    if (prompt != null) respondToUser(prompt);
                }
            }
        }
    }

    /**
     * Notifies the CTA that the ramp was reset, when the "reset" button is clicked.
     */
    public void processResetExperiment() {
        String utterance = "ResetRamp";
        System.err.println("Sent query to done (process reset experiment): " + utterance);
        taskGuide.done(utterance);
        advanceConversation();
    }

    /**
     * Processes the logic related to getting an "I'm done" message, vis, collect all the conclusion data from the
     * GUI and update the CTA.
     */
    public void processConclusions() {
        String outcome = conclusionOutcome.getSelectedItem().toString();
        String comparator = conclusionComparator.getSelectedItem().toString();
        String correct = conclusionCorrect.getSelectedItem().toString();
        // update CTA
        String utterance = "SelectConclusions / '" + correct + "' / '" + outcome + "' / '" + comparator + "'";
        System.err.println("Sent query to done (process conclusions): " + utterance);
        taskGuide.done(utterance);
        advanceConversation();
    }

    public String processUserUtterance(String text) {
        String response = "??";
        // "begin" starts the experiment without data collection. Any other text goes to the guide
        // as a command.
        if (text.equals("begin")) {
            startExperiment( false ); // the user does not make the hypothesis
            response = "Great! Let's begin.";
        } else {
            try {
                taskGuide.processCommand(text);
                response = taskGuide.getLastResponse();
            } catch (Throwable t) {
                response = "Help, I'm broken!!";
                System.err.println(t.getLocalizedMessage());
                t.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Responds to the user by displaying a message from the CTA.
     * @param response A message from the CTA.
     */
    public void respondToUser(String response) {
        mainGui.getPedagogyPanel().addToConversation("Mikey", response);
    }

    /**
     * Logs the current goal and advances the conversation.
     */
    public void checkHypothesisAdvance() {
        // Requires the guide to have a focus; a null focus fails on the next line.
        Plan focus = taskGuide.engine.getFocus();
        Task currentGoal = focus.getGoal();
        System.err.println("Current goal: " + currentGoal.toString());
        advanceConversation();
    }

    /**
     * Draws a colored box around the specified control.
     * @param controlName The name of the control. Must be one of: surface type; steepness; ball type; run length
     * @param color The Color of the border.
     */
    public static void highlightControl(String controlName, Color color) {
        // A name that is not a controlMap key yields null, and setBorder then throws.
        JComponent comp = controlMap.get(controlName);
        System.err.println("Highlight: " + controlName + "  comp: " + comp);
        // A 2-pixel border with square corners.
        comp.setBorder(new LineBorder(color, 2, false));
    }

    /**
     * Removes the colored box around the specified control.
     * @param controlName The name of the control. Must be one of: surface type; steepness; ball type; run length
     */
    public static void clearHighlight(String controlName) {
        JComponent comp = controlMap.get(controlName);
        // Removes any border on the control, not only the highlight.
        comp.setBorder(null);
    }

    /**
     * The first caller fixes the mode: "begin" gives 'no', while run, conclusions or a hypothesis
     * selection gives 'yes'. Later calls return immediately.
     */
    private void startExperiment(boolean collectData ) {
        // only do once
        if (begin) return;
        // initiate experiment
        String mode = collectData ? "yes" : "no";
        taskGuide.task("PerformExperiment / '" + mode + "'" + " / ");
        taskGuide.next("");
        begin = true;
    }

    /**
     * Sources are tested in separate ifs, so each event runs only the branch for its own control.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == submitButton) {
            // fetch conversation text
            String input = commandText.getText();
            // The reply is computed before the user's line is posted, but the user's line is
            // displayed first.
            String agentResponse = processUserUtterance(input);
            // post
            mainGui.getPedagogyPanel().addToConversation("User", input);
            respondToUser(agentResponse);
            // reset text field
            commandText.setText("");
            // "carry-forward" any system-driven goals
            advanceConversation();
        }
        if (e.getSource() == runButton) {
            // Starting the experiment first ensures the trial setup is reported inside a running
            // task.
            startExperiment(true);
            processRunExperiment();
        }
        if (e.getSource() == conclusionsButton) {
            startExperiment(true);
            processConclusions();
        }
        if (e.getSource() == resetButton) {
            processResetExperiment();
        }
        // The selection is reported only while a SelectComparator goal is live under the top plan.
        // Otherwise the change just advances the conversation.
        if (e.getSource() == hypothesisComparator) {
            startExperiment(true);
            // Searches from the top plan rather than the focus, so a matching goal outside the
            // focus subtree is still found.
            Plan task = taskGuide.engine.getTop(taskGuide.engine.getFocus());
            List<Plan> livePlans = task.getLiveDescendants();
            Iterator<Plan> goalIterator = livePlans.iterator();
            while (goalIterator.hasNext()) {
                Plan p = goalIterator.next();
                String id = p.getGoal().getType().getId();
                if (id.equals("SelectComparator")) {
                    processUserUtterance("done SelectComparator / '" + hypothesisComparator.getSelectedItem().toString() + "'");
                }
            }
            checkHypothesisAdvance();
        }
        if (e.getSource() == hypothesisOutcome) {
            startExperiment(true);
            Plan task = taskGuide.engine.getTop(taskGuide.engine.getFocus());
            List<Plan> livePlans = task.getLiveDescendants();
            Iterator<Plan> goalIterator = livePlans.iterator();
            while (goalIterator.hasNext()) {
                Plan p = goalIterator.next();
                String id = p.getGoal().getType().getId();
                if (id.equals("SelectOutcomeVar")) {
                    processUserUtterance("done SelectOutcomeVar / '" + hypothesisOutcome.getSelectedItem().toString() + "'");
                }
            }
            checkHypothesisAdvance();
        }
        if (e.getSource() == hypothesisTarget) {
            startExperiment(true);
            Plan task = taskGuide.engine.getTop(taskGuide.engine.getFocus());
            List<Plan> livePlans = task.getLiveDescendants();
            Iterator<Plan> goalIterator = livePlans.iterator();
            while (goalIterator.hasNext()) {
                Plan p = goalIterator.next();
                String id = p.getGoal().getType().getId();
                if (id.equals("SelectIndependentVar")) {
                    processUserUtterance("done SelectIndependentVar / '" + hypothesisTarget.getSelectedItem().toString() + "'");
                }
            }
            checkHypothesisAdvance();
            return;
        }
    }

    public void stateChanged(ChangeEvent e) {
        // do nothing
    }
}
